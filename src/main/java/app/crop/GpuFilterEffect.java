package app.crop;

import android.opengl.GLES20;

/**
 * Pass-through pass whose colour is multiplied by scale (1 leaves it as it is); a mirror or turn
 * comes from rotation.
 */
public final class GpuFilterEffect extends GpuFilter {
    /**
     * Multiplies only rgb. For example, 0.5 turns (0.8, 0.4, 0.2) into (0.4, 0.2, 0.1), and alpha
     * is unchanged.
     */
    public float scale = 1.0f;
    public int uniformLocation;

    public GpuFilterEffect() {
        super("attribute vec4 position;\nattribute vec2 inputTextureCoordinate;\nvarying vec2 textureCoordinate;\n \nvoid main()\n{\n    textureCoordinate = inputTextureCoordinate;\n    gl_Position = position;\n}",
                "varying highp vec2 textureCoordinate;\n \nuniform sampler2D inputImageTexture;\nuniform lowp float scale;\n \nvoid main()\n{\n     lowp vec4 color = texture2D(inputImageTexture, textureCoordinate);\n     gl_FragColor = vec4(color.rgb * scale, color.a);\n}");
    }

    @Override
    public void onInit() {
        // If the shader has no active "scale", this is -1 and GL ignores the later glUniform1f
        // call.
        uniformLocation = GLES20.glGetUniformLocation(programId, "scale");
    }

    @Override
    public void onBeforeDraw() {
        // Setters queued before the program existed had no location yet, so the value is sent here.
        GLES20.glUniform1f(uniformLocation, scale);
    }
}
