package camera.params;

import camera.AntiBanding;

import functions.UnaryFunction;

import kotlin.jvm.internal.Intrinsics;
import runtime.ReferenceBase;

/**
 * Maps an anti-banding parameter string to its singleton. Matching is exact and case-sensitive.
 */
public final class AntiBandingMapper extends ReferenceBase implements UnaryFunction {
    public static final AntiBandingMapper INSTANCE = new AntiBandingMapper();

    @Override
    public final Object apply(Object p0) {
        String p02 = (String) p0;
        Intrinsics.checkNotNullParameter(p02, "p0");
        switch (p02) {
            case "off":
                return AntiBanding.Off.INSTANCE;
            case "50hz":
                return AntiBanding.Hz50.INSTANCE;
            case "60hz":
                return AntiBanding.Hz60.INSTANCE;
            case "auto":
                return AntiBanding.Auto.INSTANCE;
        }
        // Unknown values give null.
        return null;
    }
}
