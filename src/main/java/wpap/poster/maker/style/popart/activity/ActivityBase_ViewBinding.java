/*
 * Fills the four view fields of ActivityBase by id and type from the given view tree, throwing
 * with the quoted field description when an id is absent or has the wrong type. The GL surface
 * must be a CImageView. unbind does nothing, so the fields keep their views.
 */
package wpap.poster.maker.style.popart.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import wpap.poster.maker.style.popart.R;
import wpap.poster.maker.style.popart.imageprocess.CImageView;

public class ActivityBase_ViewBinding implements Unbinder {
    public ActivityBase_ViewBinding(ActivityBase target, View source) {
        target.mCImageView = Utils.findRequiredViewAsType(source, R.id.gpuSurface, "field 'mCImageView'", CImageView.class);
        target.inlineControlsLayout = Utils.findRequiredViewAsType(source, R.id.inline_controls_layout, "field 'inlineControlsLayout'", ViewGroup.class);
        target.overlayView = Utils.findRequiredViewAsType(source, R.id.frOverlayView, "field 'overlayView'", ViewGroup.class);
        target.mImgvProcessedImage = Utils.findRequiredViewAsType(source, R.id.imgv_processed_image, "field 'mImgvProcessedImage'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
