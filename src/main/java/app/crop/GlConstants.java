package app.crop;

/**
 * Shared vertex data. Java arrays stay writable despite final, so callers must not change them.
 */
public final class GlConstants {
    /**
     * The full-viewport quad as a triangle strip, in the corner order of TextureCoords.
     */
    public static final float[] CUBE_VERTICES = {
        -1.0f, -1.0f,
        1.0f, -1.0f,
        -1.0f, 1.0f,
        1.0f, 1.0f
    };
}
