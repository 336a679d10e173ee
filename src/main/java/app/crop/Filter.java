/*
 * Base for image filters that are click and seek-bar listeners at once. A click sends a fresh copy
 * to the activity's setCurrentFilter. A slider change is throttled and sends this same instance.
 * attach runs setup and then showControls. detach removes the panel, calls apply and clears
 * rendering. Subclasses supply copy and createEffect, and clone returns copy.
 */
package app.crop;

import android.view.View;
import android.widget.SeekBar;

import wpap.poster.maker.style.popart.activity.ActivityBase;

public abstract class Filter implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    public FilterListener activity;
    public boolean dirty = false;
    public String iconPath;
    public String title;
    public View view;
    public int index = -1;
    /**
     * Starting at -1, together with lastProgress at -1, lets the first slider change pass both
     * checks in onProgressChanged.
     */
    public long lastUpdateTime = -1;
    public int progress = 0;
    public int lastProgress = -1;
    public int minInterval = 10;
    public float intensity = 0.0f;
    public String description;
    public String label;
    /**
     * Set while the filter previews live on the GL surface.
     */
    public boolean rendering;

    /**
     * Only the crop has anything to finish here: it takes its overlay down.
     */
    public void apply() {
    }

    public abstract Filter copy();

    public abstract FilterGroup createEffect();

    public boolean isSlider() {
        return this instanceof StraightenFilter;
    }

    @Override
    public Object clone() {
        return copy();
    }

    public void setup(ActivityBase activityBase, ImageState imageState) {
    }

    public void showControls(ActivityBase activityBase, ImageState imageState) {
    }

    public boolean hasControls() {
        return false;
    }

    public void detachPanel() {
    }

    /**
     * Only a filter with its own controls (the straighten slider) previews on the GL surface.
     */
    public boolean isRenderedOnSurface() {
        return hasControls();
    }

    public final void attach(ActivityBase activityBase, ImageState imageState) {
        setup(activityBase, imageState);
        showControls(activityBase, imageState);
    }

    /**
     * Undoes attach in reverse order: the panel goes first, then apply runs, and the rendering
     * flag is reset last.
     */
    public final void detach() {
        detachPanel();
        apply();
        rendering = false;
    }

    @Override
    public void onClick(View view) {
        // Records this progress and time, so slider callbacks that follow are compared against
        // this point.
        this.lastProgress = this.progress;
        this.lastUpdateTime = System.currentTimeMillis();
        ((ActivityBase) this.activity).setCurrentFilter(copy());
    }

    // Applies the filter while dragging, at most once per minInterval milliseconds.
    @Override
    public final void onProgressChanged(SeekBar seekBar, int i2, boolean z10) {
        this.progress = i2;
        long currentTimeMillis = System.currentTimeMillis();
        // Drops the change when minInterval ms or less have passed, or when the value is
        // unchanged. With the default 10 and a last update at 1000, a call at 1008 is dropped and
        // a call at 1011 is applied.
        if (currentTimeMillis - this.lastUpdateTime <= this.minInterval || this.lastProgress == this.progress) {
            return;
        }
        this.lastProgress = i2;
        this.lastUpdateTime = currentTimeMillis;
        ((ActivityBase) this.activity).setCurrentFilter(this);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Applies the released value if the throttle dropped it, so the filter ends on the final
        // slider position.
        int i2 = this.progress;
        if (i2 != this.lastProgress) {
            this.lastProgress = i2;
            this.lastUpdateTime = System.currentTimeMillis();
            ((ActivityBase) this.activity).setCurrentFilter(this);
        }
    }
}
