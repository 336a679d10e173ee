/*
 * A straighten tool driven by a slider. Slider progress is turned into an intensity and forwarded
 * to the IntensityEffect pass that createEffect builds. The panel built by showControls is kept so
 * that detachPanel can clear the activity's inline controls.
 */
package app.crop;

import wpap.poster.maker.style.popart.activity.ActivityBase;

public final class StraightenFilter extends SliderFilterBase {
    public IntensityEffect filter;
    public FilterPanel controlsPanel;

    public StraightenFilter(int index, String label, String icon) {
        this.index = index;
        description = label;
        iconPath = icon;
        intensity = 0.0f;
        progress = 100;
    }

    @Override
    public Filter copy() {
        StraightenFilter f = new StraightenFilter(index, description, iconPath);
        f.view = view;
        f.activity = activity;
        f.intensity = intensity;
        return f;
    }

    @Override
    public boolean hasControls() {
        return true;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public void showControls(ActivityBase context, ImageState imageState) {
        controlsPanel = new FilterPanel(context, context, this);
        controlsPanel.build();
    }

    @Override
    public void detachPanel() {
        ActivityBase context = (ActivityBase) controlsPanel.listener;
        context.inlineControlsLayout.removeAllViews();
        controlsPanel = null;
    }

    /**
     * Example: progress 75 gives (0.75 - 0.5) × 30 = 7.5. createEffect must have run first,
     * because filter is updated directly.
     */
    @Override
    public void setProgress(int progress) {
        // Maps the 0..100 slider onto an intensity of -15..15
        intensity = (progress / 100.0f - 0.5f) * 30.0f;
        filter.intensity = intensity;
        filter.update();
    }

    @Override
    public FilterGroup createEffect() {
        FilterGroup effect = new FilterGroup(0);
        filter = new IntensityEffect();
        filter.intensity = intensity;
        filter.update();
        effect.addFilter(filter);
        return effect;
    }

    /**
     * The inverse of setProgress, truncated to an int: intensity 7.5 gives 75, and the starting
     * intensity of 0 gives 50.
     */
    @Override
    public int getProgress() {
        return (int) (100.0f * (0.5f + intensity / 30.0f));
    }
}
