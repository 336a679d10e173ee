package com.google.android.gms.ads;

/** Stand-in for AdMob's full-screen ad callback (no ad is ever shown here). */
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }
}
