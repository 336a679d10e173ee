package app.sequence;

import camera.Extent;

import functions.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;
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
        Intrinsics.checkNotNullParameter(it2, "it");
        return it2.second == it2.first;
    }
}
