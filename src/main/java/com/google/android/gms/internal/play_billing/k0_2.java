package com.google.android.gms.internal.play_billing;

/** Which product details codes are unexpected (logged as a warning). */
public final class k0_2 {

    /**
     * Every other code, including 0, returns false.
     */
    public static boolean u(int responseCode) {
        // FEATURE_NOT_SUPPORTED, ITEM_ALREADY_OWNED, ITEM_NOT_OWNED
        return responseCode == -2 || responseCode == 7 || responseCode == 8;
    }
}
