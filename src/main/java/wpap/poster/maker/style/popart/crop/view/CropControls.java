package wpap.poster.maker.style.popart.crop.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import wpap.poster.maker.style.popart.R;

/**
 * The crop's bar: cancel (imgv_cancel) and apply (imgv_apply).
 */
public class CropControls extends FrameLayout {
    public CropControlsListener listener;

    public CropControls(Context context, CropControlsListener listener) {
        super(context);
        this.listener = listener;
        // With attachToRoot true, crop_controls is inflated as children of this frame. Its views
        // are found through this view.
        LayoutInflater.from(context).inflate(R.layout.crop_controls, this, true);
    }

    /**
     * The crop session behind the bar.
     */
    public interface CropControlsListener {
    }
}
