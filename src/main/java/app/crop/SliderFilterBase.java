package app.crop;

/**
 * A filter set by a 0..100 slider.
 */
public abstract class SliderFilterBase extends Filter {
    /**
     * Values run 0..100, matching the slider's range.
     */
    public abstract int getProgress();

    public abstract void setProgress(int progress);
}
