/*
 * Chains fallback transforms over one input. A transform runs only if every earlier one returned
 * null, so array order sets priority. An empty array, or all null results, yields null.
 */
package app.sequence;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ValueList extends Lambda<Object> implements Function1<Object, Object> {
    public final Function1<Object, Object>[] transforms;

    public ValueList(Function1<Object, Object>[] transforms) {
        super(1);
        this.transforms = transforms;
    }

    // Returns the first non-null result of applying the transforms to the argument.
    @Override
    public final Object invoke(Object it) {
        Object foldedValue;
        Object element;
        Function1<Object, Object>[] transforms = this.transforms;
        // One ApplyArgument per call holds the input, so each transform gets the same argument.
        Function1 applyArgument = new ApplyArgument(it);
        for (Function1<Object, Object> transform : transforms) {
            // Example: with transforms a and b, if a returns null and b returns X, the result is
            // X. If a returns a value, b never runs.
            if ((foldedValue = applyArgument.invoke(transform)) == null) continue;
            element = foldedValue;
            return element;
        }
        element = null;
        return element;
    }
}
