/*
 * Holds an immutable list of three camera parameter names, built once when the class is first
 * loaded.
 */
package metadata;

import systemui.SystemUiHelper;

import java.util.List;

public final class IsoKeys {
    public static final List<String> keys;

    static {
        keys = SystemUiHelper.listOf(new String[]{"iso", "iso-speed", "nv-picture-iso"});
    }
}
