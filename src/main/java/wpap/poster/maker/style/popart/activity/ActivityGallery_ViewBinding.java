/*
 * Assigns every ButterKnife-bound field of ActivityGallery from the given root view, matching
 * resource ids to fields. ButterKnife.bind(this) in ActivityGallery.onCreate relies on this
 * binding, so the views are in place before any code there reads the fields.
 */
package wpap.poster.maker.style.popart.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import wpap.poster.maker.style.popart.R;

public final class ActivityGallery_ViewBinding implements Unbinder {
    /**
     * Each lookup is required: a missing id or a view of the wrong type fails here, with the
     * quoted field name in the message, instead of leaving the field null.
     */
    public ActivityGallery_ViewBinding(ActivityGallery activityGallery, View view) {
        activityGallery.mTvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        activityGallery.mLlEdit = Utils.findRequiredViewAsType(view, R.id.ll_edit, "field 'mLlEdit'", LinearLayout.class);
        activityGallery.mTvBack = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        activityGallery.mTvEdit = Utils.findRequiredViewAsType(view, R.id.tv_edit, "field 'mTvEdit'", TextView.class);
        activityGallery.mRvPhoto = Utils.findRequiredViewAsType(view, R.id.rv_photo, "field 'mRvPhoto'", RecyclerView.class);
        activityGallery.mLlBottomBar = Utils.findRequiredViewAsType(view, R.id.ll_bottom_bar, "field 'mLlBottomBar'", LinearLayout.class);
        activityGallery.mTvCancel = Utils.findRequiredViewAsType(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
        activityGallery.mTvDelete = Utils.findRequiredViewAsType(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        activityGallery.mLlAdsContainer = Utils.findRequiredViewAsType(view, R.id.ll_ads_container, "field 'mLlAdsContainer'", LinearLayout.class);
    }

    /**
     * Releases nothing; the fields keep their views after unbinding.
     */
    public void unbind() {
    }
}
