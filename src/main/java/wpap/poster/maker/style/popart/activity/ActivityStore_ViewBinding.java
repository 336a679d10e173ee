package wpap.poster.maker.style.popart.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import views.ViewFinder;

import wpap.poster.maker.style.popart.R;

/**
 * Assigns the text, price and ad views of ActivityStore. Each id must exist in the layout passed
 * as view.
 */
public final class ActivityStore_ViewBinding implements Unbinder {
    public ActivityStore_ViewBinding(ActivityStore store, View view) {
        store.mTvTitle = ViewFinder.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        store.mTvBack = ViewFinder.findRequiredViewAsType(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        // The row layouts are looked up only into locals, so a missing id still fails here even
        // though the view is not stored.
        RelativeLayout unlockResolutionLayout = ViewFinder.findRequiredViewAsType(view, R.id.rl_unlock_resolution, "field 'mRlUnlockResolution'", RelativeLayout.class);
        // getClass() on store throws NullPointerException when store is null.
        store.getClass();
        store.mTvUnlockResolutionDes = ViewFinder.findRequiredViewAsType(view, R.id.tv_unlock_resolution_des, "field 'mTvUnlockResolutionDes'", TextView.class);
        store.mTvUnlockResolutionPrice = ViewFinder.findRequiredViewAsType(view, R.id.tv_unlock_resolution_price, "field 'mTvUnlockResolutionPrice'", TextView.class);
        RelativeLayout removeWatermarkLayout = ViewFinder.findRequiredViewAsType(view, R.id.rl_remove_watermark, "field 'mRlRemoveWatermark'", RelativeLayout.class);
        store.getClass();
        store.mTvRemoveWatermarkDes = ViewFinder.findRequiredViewAsType(view, R.id.tv_remove_watermark_des, "field 'mTvRemoveWatermarkDes'", TextView.class);
        store.mTvRemoveWatermarkPrice = ViewFinder.findRequiredViewAsType(view, R.id.tv_remove_watermark_price, "field 'mTvRemoveWatermarkPrice'", TextView.class);
        RelativeLayout removeAdsLayout = ViewFinder.findRequiredViewAsType(view, R.id.rl_remove_ads, "field 'mRlRemoveAds'", RelativeLayout.class);
        store.getClass();
        store.mTvRemoveAdsDes = ViewFinder.findRequiredViewAsType(view, R.id.tv_remove_ads_des, "field 'mTvRemoveAdsDes'", TextView.class);
        store.mTvRemoveAdsPrice = ViewFinder.findRequiredViewAsType(view, R.id.tv_remove_ads_price, "field 'mTvRemoveAdsPrice'", TextView.class);
        RelativeLayout premiumLayout = ViewFinder.findRequiredViewAsType(view, R.id.rl_premium, "field 'mRlPremium'", RelativeLayout.class);
        store.getClass();
        store.mTvUnlockAll = ViewFinder.findRequiredViewAsType(view, R.id.tv_unlock_all, "field 'mTvUnlockAll'", TextView.class);
        store.mRlAdsContainer = ViewFinder.findRequiredViewAsType(view, R.id.rl_ads_container, "field 'mRlAdsContainer'", RelativeLayout.class);
        store.mFlGgNativeAds = ViewFinder.findRequiredViewAsType(view, R.id.fl_gg_native_ads, "field 'mFlGgNativeAds'", FrameLayout.class);
    }

    public final void unbind() {
    }
}
