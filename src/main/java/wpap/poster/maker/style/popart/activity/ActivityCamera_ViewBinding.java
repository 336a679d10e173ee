/*
 * Assigns ActivityCamera's five view fields from the given root view by id using ButterKnife's
 * findRequiredViewAsType, which checks each view's type and fails with the quoted field name if a
 * view is missing. unbind does nothing, so the fields keep their views after unbinding.
 */
package wpap.poster.maker.style.popart.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import butterknife.internal.Utils;

import wpap.poster.maker.style.popart.R;

public final class ActivityCamera_ViewBinding implements Unbinder {
    public ActivityCamera_ViewBinding(ActivityCamera activityCamera, View view) {
        activityCamera.mCameraView = Utils.findRequiredViewAsType(view, R.id.camera_view, "field 'mCameraView'", CameraView.class);
        activityCamera.mFocusView = Utils.findRequiredViewAsType(view, R.id.focus_view, "field 'mFocusView'", FocusView.class);
        activityCamera.mIvFlash = Utils.findRequiredViewAsType(view, R.id.iv_flash, "field 'mIvFlash'", ImageView.class);
        activityCamera.mIvFlip = Utils.findRequiredViewAsType(view, R.id.iv_flip, "field 'mIvFlip'", ImageView.class);
        activityCamera.mTvZoom = Utils.findRequiredViewAsType(view, R.id.tv_zoom, "field 'mTvZoom'", TextView.class);
    }

    public final void unbind() {
    }
}
