/*
 * Fills ActivityStore's title, back, description, price, unlock-all and ad view fields by looking
 * up each id under the given root view with ButterKnife's required-view helper. The four
 * purchase-row layouts are looked up as well but kept only in locals, so the layout must still
 * contain them even though no field holds them. Each of these lookups is followed by
 * store.getClass(), and unbind does nothing.
 */
package wpap.poster.maker.style.popart.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import wpap.poster.maker.style.popart.R;

public final class ActivityStore_ViewBinding implements Unbinder {
    public ActivityStore_ViewBinding(ActivityStore store, View view) {
        store.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        store.mTvBack = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        // A missing rl_unlock_resolution, rl_remove_watermark, rl_remove_ads or rl_premium id
        // still throws, with the quoted field name in the message.
        RelativeLayout unlockResolutionLayout = Utils.findRequiredViewAsType(view, R.id.rl_unlock_resolution, "field 'mRlUnlockResolution'", RelativeLayout.class);
        // getClass only dereferences store, so it throws NullPointerException when store is null
        // and otherwise changes nothing.
        store.getClass();
        store.mTvUnlockResolutionDes = Utils.findRequiredViewAsType(view, R.id.tv_unlock_resolution_des, "field 'mTvUnlockResolutionDes'", TextView.class);
        store.mTvUnlockResolutionPrice = Utils.findRequiredViewAsType(view, R.id.tv_unlock_resolution_price, "field 'mTvUnlockResolutionPrice'", TextView.class);
        RelativeLayout removeWatermarkLayout = Utils.findRequiredViewAsType(view, R.id.rl_remove_watermark, "field 'mRlRemoveWatermark'", RelativeLayout.class);
        store.getClass();
        store.mTvRemoveWatermarkDes = Utils.findRequiredViewAsType(view, R.id.tv_remove_watermark_des, "field 'mTvRemoveWatermarkDes'", TextView.class);
        store.mTvRemoveWatermarkPrice = Utils.findRequiredViewAsType(view, R.id.tv_remove_watermark_price, "field 'mTvRemoveWatermarkPrice'", TextView.class);
        RelativeLayout removeAdsLayout = Utils.findRequiredViewAsType(view, R.id.rl_remove_ads, "field 'mRlRemoveAds'", RelativeLayout.class);
        store.getClass();
        store.mTvRemoveAdsDes = Utils.findRequiredViewAsType(view, R.id.tv_remove_ads_des, "field 'mTvRemoveAdsDes'", TextView.class);
        store.mTvRemoveAdsPrice = Utils.findRequiredViewAsType(view, R.id.tv_remove_ads_price, "field 'mTvRemoveAdsPrice'", TextView.class);
        RelativeLayout premiumLayout = Utils.findRequiredViewAsType(view, R.id.rl_premium, "field 'mRlPremium'", RelativeLayout.class);
        store.getClass();
        store.mTvUnlockAll = Utils.findRequiredViewAsType(view, R.id.tv_unlock_all, "field 'mTvUnlockAll'", TextView.class);
        store.mRlAdsContainer = Utils.findRequiredViewAsType(view, R.id.rl_ads_container, "field 'mRlAdsContainer'", RelativeLayout.class);
        store.mFlGgNativeAds = Utils.findRequiredViewAsType(view, R.id.fl_gg_native_ads, "field 'mFlGgNativeAds'", FrameLayout.class);
    }

    public final void unbind() {
    }
}
