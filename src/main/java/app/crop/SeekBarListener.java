/*
 * Pushes every seek-bar change, whether from the user or from code, into the panel's slider and
 * asks the listener to redraw. Touch start and stop do nothing.
 */
package app.crop;

import android.widget.SeekBar;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final FilterPanel panel;

    public SeekBarListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        panel.slider.setProgress(progress);
        panel.listener.refreshImage();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
