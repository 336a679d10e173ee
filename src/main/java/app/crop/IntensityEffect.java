package app.crop;

import android.opengl.GLES20;

/**
 * Straighten: turns the picture about its centre by intensity degrees and enlarges it just enough
 * that no empty corner shows.
 */
public final class IntensityEffect extends GpuFilter {
    public float intensity;
    public float radians;

    public IntensityEffect() {
        // Coordinates are turned after scaling x by aspect, so a non-square image turns without
        // shearing. Dividing by scale zooms in.
        super("attribute vec4 position;\nattribute vec2 inputTextureCoordinate;\nvarying vec2 textureCoordinate;\nuniform float angle;\nuniform float scale;\nuniform float aspect;\n \nvoid main()\n{\n    vec2 p = (inputTextureCoordinate - 0.5) * vec2(aspect, 1.0);\n    p = mat2(cos(angle), sin(angle), -sin(angle), cos(angle)) * p / scale;\n    textureCoordinate = p / vec2(aspect, 1.0) + 0.5;\n    gl_Position = position;\n}",
                "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\n \nvoid main()\n{\n     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
    }

    /**
     * Takes the new intensity; it reaches the shader at the next draw.
     */
    public void update() {
        // intensity is in degrees, and the shader takes radians.
        radians = (float) Math.toRadians(intensity);
    }

    @Override
    public void onBeforeDraw() {
        float width = getOutputSize().x;
        float height = getOutputSize().y;
        // A zero height would divide by zero, so it counts as square.
        float aspect = height > 0 ? width / height : 1.0f;
        // Absolute values make a negative angle need the same enlargement as the positive one.
        float cos = (float) Math.abs(Math.cos(radians));
        float sin = (float) Math.abs(Math.sin(radians));
        // The turned picture must still cover the frame on both axes, e.g. 10 degrees on a square
        // needs 0.985 + 0.174 = 1.158.
        float scale = Math.max(cos + sin / aspect, cos + sin * aspect);
        // Uniforms are looked up by name at each draw, so these names must match the vertex
        // shader's.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programId, "angle"), radians);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programId, "scale"), scale);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(programId, "aspect"), aspect);
    }
}
