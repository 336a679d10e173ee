package com.google.android.gms.ads;

/** Stand-in for AdMob (not served here): an ad request carries nothing. */
public class AdRequest {

    protected AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
