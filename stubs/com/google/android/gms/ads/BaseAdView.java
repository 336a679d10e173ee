package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for AdMob's banner view (AdMob is not served here). It is an empty view: every load
 * answers "no fill", so nothing is ever shown in it.
 */
public class BaseAdView extends FrameLayout {

    private String adUnitId;
    private AdSize adSize;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        // Here the id and size can be set again; AdMob throws IllegalStateException when either is
        // set a second time.
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** No ad server answers here: the request ends with no fill and the view stays empty. */
    public void loadAd(AdRequest request) {
        removeAllViews();
    }
}
