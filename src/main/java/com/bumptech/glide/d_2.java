package com.bumptech.glide;

import android.util.Log;

import java.io.IOException;

/**
 * The app's purchase signature check (Security.verifyPurchase, which the shrinker put in a Glide
 * package). It needs the app's Play licence key, which is not in the tree and is not added, so no
 * purchase verifies.
 */
public final class d_2 {

    /**
     * Neither argument is read, and a warning is logged on every call.
     */
    public static boolean A(String signedData, String signature) throws IOException {
        Log.w("IABUtil/Security", "Purchase verification failed: missing key.");
        return false;
    }
}
