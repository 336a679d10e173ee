/*
 * Assigns ActivityMain's eight bound view fields by looking each id up under the given root view
 * and casting it to the field's type. Each lookup uses ButterKnife's required-view helper, which
 * fails with an error naming the quoted field when the id is absent or has another type; unbind
 * does nothing.
 */
package wpap.poster.maker.style.popart.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import wpap.poster.maker.style.popart.R;

public final class ActivityMain_ViewBinding implements Unbinder {
    /**
     * The root view must already hold all eight ids, so this can only run after the activity's
     * layout is inflated.
     */
    public ActivityMain_ViewBinding(ActivityMain main, View view) {
        main.mRlAdsContainer = Utils.findRequiredViewAsType(view, R.id.rl_ads_container, "field 'mRlAdsContainer'", RelativeLayout.class);
        main.mFlGgNativeAds = Utils.findRequiredViewAsType(view, R.id.fl_gg_native_ads, "field 'mFlGgNativeAds'", FrameLayout.class);
        main.mIvRandom = Utils.findRequiredViewAsType(view, R.id.iv_random, "field 'mIvRandom'", ImageView.class);
        main.mTvBrand1 = Utils.findRequiredViewAsType(view, R.id.tv_brand1, "field 'mTvBrand1'", TextView.class);
        main.mTvBrand2 = Utils.findRequiredViewAsType(view, R.id.tv_brand2, "field 'mTvBrand2'", TextView.class);
        main.mTvImportPhoto = Utils.findRequiredViewAsType(view, R.id.tv_import_photo, "field 'mTvImportPhoto'", TextView.class);
        main.mTvGallery = Utils.findRequiredViewAsType(view, R.id.tv_gallery, "field 'mTvGallery'", TextView.class);
        main.mTvCamera = Utils.findRequiredViewAsType(view, R.id.tv_camera, "field 'mTvCamera'", TextView.class);
    }

    public final void unbind() {
    }
}
