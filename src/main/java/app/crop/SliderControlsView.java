package app.crop;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import wpap.poster.maker.style.popart.R;

/**
 * The straighten bar: a 0..100 seekBar with a mark at its centre, cancel and apply.
 */
public final class SliderControlsView extends FrameLayout {
    public SliderControlsView(Context context) {
        super(context);
        // With attachToRoot true, the layout's views become children of this frame.
        LayoutInflater.from(context).inflate(R.layout.slider_controls, this, true);
    }
}
