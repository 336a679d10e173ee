package app.crop;

/**
 * The zoom range of the preview.
 */
public final class ScaleLimits {
    /**
     * All three start at 1, so no zoom range exists until they are changed.
     */
    public float minScale = 1.0f;
    public float midScale = 1.0f;
    public float maxScale = 1.0f;
}
