/*
 * Binds ActivityCrop's five view fields by id after ActivityBase_ViewBinding has run for the same
 * activity and root view. Each lookup uses findRequiredViewAsType, which fails with the quoted
 * field name if the view is missing or of another type.
 */
package wpap.poster.maker.style.popart.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import wpap.poster.maker.style.popart.R;

public class ActivityCrop_ViewBinding extends ActivityBase_ViewBinding {

    public ActivityCrop_ViewBinding(ActivityCrop activityCrop, View view) {
        super(activityCrop, view);
        activityCrop.mBtnNext = Utils.findRequiredViewAsType(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
        activityCrop.filterList = Utils.findRequiredViewAsType(view, R.id.transformation_list, "field 'filterList'", LinearLayout.class);
        activityCrop.loadingPanel = Utils.findRequiredViewAsType(view, R.id.loading_panel, "field 'loadingPanel'", ViewGroup.class);
        activityCrop.mTvBack = Utils.findRequiredViewAsType(view, R.id.tv_back, "field 'mTvBack'", TextView.class);
        activityCrop.mLlAdsContainer = Utils.findRequiredViewAsType(view, R.id.ll_ads_container, "field 'mLlAdsContainer'", LinearLayout.class);
    }
}
