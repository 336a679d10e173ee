package app.sequence;

import camera.Extent;

import functions.UnaryFunction;

import runtime.Checks;
import runtime.LambdaBase;

/**
 * Passes only square extents, where both sides are equal.
 */
public final class SquareSizeFilter extends LambdaBase implements UnaryFunction {
    public static final SquareSizeFilter INSTANCE = new SquareSizeFilter();

    public SquareSizeFilter() {
        super(1);
    }

    @Override
    public final Object apply(Object it) {
        Extent it2 = (Extent) it;
        Checks.checkNotNull("it", it2);
        return it2.second == it2.first;
    }
}
