package app.crop;

/**
 * Plain holder for adjustment settings. Every field starts at 0.
 */
public final class AdjustmentValues {
    public int brightness;
    public int contrast;
    public int hue;
    public int saturation;
    public int sharpness;
    public int vignette;
    public int warmth;
}
