package app.sequence;

import functions.UnaryFunction;

import runtime.LambdaBase;

/**
 * Tries the transforms in array order on a single input.
 */
public final class ValueList extends LambdaBase<Object> implements UnaryFunction<Object, Object> {
    public final UnaryFunction<Object, Object>[] transforms;

    public ValueList(UnaryFunction<Object, Object>[] transforms) {
        super(1);
        this.transforms = transforms;
    }

    // Returns the first non-null result of applying the transforms to the argument.
    @Override
    public final Object apply(Object it) {
        Object foldedValue;
        Object element;
        UnaryFunction<Object, Object>[] transforms = this.transforms;
        // Each transform is invoked through this wrapper with the same argument.
        UnaryFunction applyArgument = new ApplyArgument(it);
        for (UnaryFunction<Object, Object> transform : transforms) {
            // Transforms after the first non-null result are never invoked. An empty array, or
            // all-null results, gives null.
            if ((foldedValue = applyArgument.apply((Object) transform)) == null) continue;
            element = foldedValue;
            return element;
        }
        element = null;
        return element;
    }
}
