/*
 * Builds the inline slider controls for a slider-based filter and wires them up. Moving the seek
 * bar updates the filter's progress and redraws the image, and the cancel and apply buttons call
 * back into the listener. The listener must be an ActivityBase, because build() adds the controls
 * to its inline layout.
 */
package app.crop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import wpap.poster.maker.style.popart.R;
import wpap.poster.maker.style.popart.activity.ActivityBase;

public final class FilterPanel {
    public Context context;
    public FilterListener listener;
    public SliderFilterBase slider;


    public FilterPanel(Context context, FilterListener listener, SliderFilterBase slider) {
        this.context = context;
        this.listener = listener;
        this.slider = slider;
    }

    /**
     * Starts the seek bar at the filter's current progress; for example, a straighten filter at
     * intensity 0 reports 50, so the center mark stays visible.
     */
    public final void build() {
        View controls = new SliderControlsView(context);
        SeekBar seekBar = controls.findViewById(R.id.seekBar);
        seekBar.setProgress(slider.getProgress());
        // The center mark is only shown while the slider sits at its neutral value
        if (slider.getProgress() != 50) {
            View centerDash = controls.findViewById(R.id.center_dash);
            if (centerDash != null) {
                centerDash.setVisibility(View.INVISIBLE);
            }
        }

        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));
        ImageView cancelBtn = controls.findViewById(R.id.imgv_cancel);
        cancelBtn.setOnClickListener(new PanelDeselectClickListener(this));
        ImageView applyBtn = controls.findViewById(R.id.imgv_apply);
        applyBtn.setOnClickListener(new PanelApplyClickListener(this));
        ((ActivityBase) listener).inlineControlsLayout.addView(controls);
    }
}
