/*
 * Predicate over an Extent that is true when its first and second fields are equal by ==. For
 * example, first 1080 and second 1080 give true. NonSquareSizeFilter returns the opposite.
 */
package app.sequence;

import camera.Extent;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SquareSizeFilter extends Lambda implements Function1 {
    public static final SquareSizeFilter INSTANCE = new SquareSizeFilter();

    public SquareSizeFilter() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        Extent it2 = (Extent) it;
        // A null Extent throws here rather than returning false.
        Intrinsics.checkNotNullParameter(it2, "it");
        return it2.second == it2.first;
    }
}
