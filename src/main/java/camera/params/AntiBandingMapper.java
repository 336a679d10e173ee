/*
 * Maps camera anti-banding parameter strings to AntiBanding singletons, returning null for any
 * other string so callers can treat it as unknown.
 */
package camera.params;

import camera.AntiBanding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import runtime.ReferenceBase;

public final class AntiBandingMapper extends ReferenceBase implements Function1 {
    public static final AntiBandingMapper INSTANCE = new AntiBandingMapper();

    @Override
    public final Object invoke(Object p0) {
        String p02 = (String) p0;
        // A null string throws here, before the switch.
        Intrinsics.checkNotNullParameter(p02, "p0");
        // Matching is exact and case-sensitive, so "50Hz" or " auto" return null.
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
        return null;
    }
}
