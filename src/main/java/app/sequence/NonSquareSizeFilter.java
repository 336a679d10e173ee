/*
 * Predicate over an Extent that is true when its first and second fields differ by ==, the exact
 * opposite of SquareSizeFilter.
 */
package app.sequence;

import camera.Extent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NonSquareSizeFilter extends Lambda implements Function1 {
    public static final NonSquareSizeFilter INSTANCE = new NonSquareSizeFilter();

    public NonSquareSizeFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Extent it2 = (Extent) it;
        // A null Extent throws here rather than counting as non-square.
        Intrinsics.checkNotNullParameter(it2, "it");
        return !(it2.second == it2.first);
    }
}
