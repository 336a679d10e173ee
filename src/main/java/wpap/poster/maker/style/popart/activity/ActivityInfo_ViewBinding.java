/*
 * Assigns every bound field of ActivityInfo from the root view passed in, with one required lookup
 * per id, for ButterKnife.bind in ActivityInfo.onCreate. A missing view, or a view of another
 * type, fails its lookup with the quoted field name, so this class never leaves a field null.
 */
package wpap.poster.maker.style.popart.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import wpap.poster.maker.style.popart.R;

public final class ActivityInfo_ViewBinding implements Unbinder {
    /**
     * Lookups match the layout ids one to one; the RelativeLayout and FrameLayout are the
     * native-ad container and host.
     */
    public ActivityInfo_ViewBinding(ActivityInfo activityInfo, View view) {
        activityInfo.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        activityInfo.mTvBack = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        activityInfo.mTvAppInfo = Utils.findRequiredViewAsType(view, R.id.tv_app_info, "field 'mTvAppInfo'", TextView.class);
        activityInfo.mTvRateThisApp = Utils.findRequiredViewAsType(view, R.id.tv_rate_this_app, "field 'mTvRateThisApp'", TextView.class);
        activityInfo.mTvShareThisApp = Utils.findRequiredViewAsType(view, R.id.tv_share_this_app, "field 'mTvShareThisApp'", TextView.class);
        activityInfo.mTvSendFeedback = Utils.findRequiredViewAsType(view, R.id.tv_send_feedback, "field 'mTvSendFeedback'", TextView.class);
        activityInfo.mRlAdsContainer = Utils.findRequiredViewAsType(view, R.id.rl_ads_container, "field 'mRlAdsContainer'", RelativeLayout.class);
        activityInfo.mFlGgNativeAds = Utils.findRequiredViewAsType(view, R.id.fl_gg_native_ads, "field 'mFlGgNativeAds'", FrameLayout.class);
    }

    /**
     * Nothing is cleared on unbind, so the fields keep their views.
     */
    public void unbind() {
    }
}
