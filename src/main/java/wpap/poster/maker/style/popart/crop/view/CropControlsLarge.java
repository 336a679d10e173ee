package wpap.poster.maker.style.popart.crop.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import wpap.poster.maker.style.popart.R;

/**
 * The square crop's bar: cancel (imgv_cancel) and apply (imgv_apply).
 */
public class CropControlsLarge extends FrameLayout {
    public CropControlsLarge(Context context) {
        super(context);
        // This uses the same crop_controls layout as CropControls, but takes no listener.
        LayoutInflater.from(context).inflate(R.layout.crop_controls, this, true);
    }
}
