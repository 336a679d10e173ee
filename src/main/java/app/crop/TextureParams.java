package app.crop;

/**
 * A render target's texture settings (GL enums): filtering, wrapping, formats and pixel type. Every
 * field starts at 0.
 */
public final class TextureParams {
    /**
     * Fields hold GLES20 constants such as GL_LINEAR or GL_CLAMP_TO_EDGE.
     */
    public int format;
    public int internalFormat;
    public int minFilter;
    public int magFilter;
    public int wrapT;
    public int wrapS;
    public int type;
}
