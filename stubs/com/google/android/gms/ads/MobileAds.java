package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Stand-in for AdMob's SDK entry point (AdMob is not served here). */
public final class MobileAds {

    public static void initialize(Context context) {
        initialize(context, null);
    }

    /** Initialisation does nothing here; the listener, when given, hears that it completed. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        if (listener != null) {
            // The listener gets a null status here, where AdMob passes an InitializationStatus.
            listener.onInitializationComplete(null);
        }
    }
}
