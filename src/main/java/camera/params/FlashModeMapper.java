/*
 * Maps flash-mode parameter strings to Flash singletons, returning null for an unknown string
 * rather than throwing.
 */
package camera.params;

import camera.Flash;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FlashModeMapper extends Lambda implements Function1 {
    public static final FlashModeMapper INSTANCE = new FlashModeMapper();

    public FlashModeMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        String it2 = (String) it;
        // A null string throws here, so null never reaches the switch.
        Intrinsics.checkNotNullParameter(it2, "it");
        // Matching is exact and case-sensitive. Example: "red-eye" gives RedEye, but "redeye" or
        // "Red-Eye" give null.
        switch (it2) {
            case "on":
                return Flash.On.INSTANCE;
            case "off":
                return Flash.Off.INSTANCE;
            case "auto":
                return Flash.Auto.INSTANCE;
            case "torch":
                return Flash.Torch.INSTANCE;
            case "red-eye":
                return Flash.RedEye.INSTANCE;
        }
        return null;
    }
}
