package app.sequence;

import camera.Extent;

import functions.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;
import runtime.LambdaBase;

/**
 * The inverse of the square filter: it passes only extents whose two sides differ.
 */
public final class NonSquareSizeFilter extends LambdaBase implements UnaryFunction {
    public static final NonSquareSizeFilter INSTANCE = new NonSquareSizeFilter();

    public NonSquareSizeFilter() {
        super(1);
    }

    @Override
    public final Object apply(Object it) {
        Extent it2 = (Extent) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        return !(it2.second == it2.first);
    }
}
