/*
 * Copies five views from the inflated layout into the display screen's bound fields, looking each
 * one up by id and casting it to the widget type it should have.
 */
package wpap.poster.maker.style.popart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import wpap.poster.maker.style.popart.R;

public final class ActivityDisplay_ViewBinding implements Unbinder {
   /**
    * Each quoted field label names the target field in the error raised when a required id is
    * missing or has another type.
    */
   public ActivityDisplay_ViewBinding(ActivityDisplay target, View source) {
      target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
      target.mTvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mTvBack'", TextView.class);
      target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
      target.mIvDisplayImage = Utils.findRequiredViewAsType(source, R.id.iv_display_image, "field 'mIvDisplayImage'", ImageView.class);
      target.mLlAdsContainer = Utils.findRequiredViewAsType(source, R.id.ll_ads_container, "field 'mLlAdsContainer'", LinearLayout.class);
   }

   @Override
   public void unbind() {
      // no references are kept, so nothing to release
   }

}
