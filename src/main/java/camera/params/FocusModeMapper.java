/*
 * Maps focus-mode parameter strings to FocusMode singletons, returning null for any string not
 * listed rather than throwing.
 */
package camera.params;

import camera.FocusMode;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FocusModeMapper extends Lambda implements Function1 {
    public static final FocusModeMapper INSTANCE = new FocusModeMapper();

    public FocusModeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        String it2 = (String) it;
        // A null string throws here, so null never reaches the switch.
        Intrinsics.checkNotNullParameter(it2, "it");
        // Matching is exact and case-sensitive, hyphens included. Example: "continuous-picture"
        // gives ContinuousPicture, while "continuous_picture" or "Continuous-Picture" give null.
        switch (it2) {
            case "continuous-video":
                return FocusMode.ContinuousVideo.INSTANCE;
            case "auto":
                return FocusMode.Auto.INSTANCE;
            case "edof":
                return FocusMode.Edof.INSTANCE;
            case "fixed":
                return FocusMode.Fixed.INSTANCE;
            case "macro":
                return FocusMode.Macro.INSTANCE;
            case "infinity":
                return FocusMode.Infinity.INSTANCE;
            case "continuous-picture":
                return FocusMode.ContinuousPicture.INSTANCE;
        }
        return null;
    }
}
