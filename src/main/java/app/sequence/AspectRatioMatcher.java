/*
 * Predicate over a camera Size that is true when width divided by height lies within an absolute
 * tolerance of a target ratio. AspectRatioSelector.toleranceFilter builds it and passes it to
 * FilterAndThen.
 */
package app.sequence;

import camera.Size;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AspectRatioMatcher extends Lambda implements Function1 {
    public final float targetRatio;
    public final double tolerance;

    /**
     * The tolerance comes first and the target ratio second, the reverse of the field order.
     */
    public AspectRatioMatcher(double tolerance, float targetRatio) {
        super(1);
        this.targetRatio = targetRatio;
        this.tolerance = tolerance;
    }

    @Override
    public final Object invoke(Object it) {
        Size it2 = (Size) it;
        Intrinsics.checkNotNullParameter(it2, "it");
        float target = this.targetRatio;
        int width = it2.width;
        // A zero side leaves the ratio undefined, so it never matches.
        float ratio = Float.NaN;
        if (width != 0) {
            int height = it2.height;
            if (height != 0) {
                ratio = (float) width / (float) height;
            }
        }
        // A NaN ratio makes delta NaN, and a NaN comparison is false. Example: 1920x1080 gives
        // 1.7778; with target 1.7778 and tolerance 0.0179 the delta is near 0, so it matches.
        float delta = Math.abs(target - ratio);
        return delta <= this.tolerance;
    }
}
