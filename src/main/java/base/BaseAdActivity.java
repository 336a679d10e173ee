package base;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.nativead.NativeAdManager;

import bindings.LayoutBannerAdsBinding;

import store.LoadNativeAdTask;

import ui.NativeAdBinding;

/** Base of the screens with an ad slot: knows whether ads are removed and binds the native ad. */
public abstract class BaseAdActivity extends AppCompatActivity {

    public boolean adsRemoved;

    public abstract LayoutBannerAdsBinding getBannerBinding();

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Mode 0 is MODE_PRIVATE. The file is named after the package.
        SharedPreferences prefs = getSharedPreferences(getPackageName(), 0);
        // Either purchase removes ads. A missing key counts as not bought.
        adsRemoved = prefs.getBoolean("sku_premium", false) || prefs.getBoolean("sku_remove_ads", false);
    }

    /** Puts the shared native ad into the frame, or asks for one when none is ready. */
    public void loadNativeAd(FrameLayout frame, String screen) {
        NativeAdManager manager = (NativeAdManager) NativeAdManager.lazyInstance.getValue();
        NativeAdBinding slot = new NativeAdBinding(frame);
        // The manager keeps only the latest slot, and a later call replaces it.
        manager.nativeAdView = slot;
        if (manager.getValidNativeAd() != null) {
            manager.bindToView(this, slot);
        } else {
            // post runs the load later on the UI thread, not during this call.
            frame.post(new LoadNativeAdTask(manager, this, slot));
        }
    }
}
