package app.crop;

import android.opengl.GLES20;

/**
 * A texture plus the framebuffer that draws into it, freed when its reference count drops below 1.
 */
public class RenderTarget {
    public int[] textureIds;
    public int[] framebufferIds;
    public int refCount;
    public boolean persistent;
    public ApproxPoint size;
    public AdjustmentValues textureParams;

    /**
     * Needs a current GL context, and leaves the new framebuffer bound.
     */
    public RenderTarget(ApproxPoint size) {
        textureParams = createTextureParams();
        this.size = size;
        refCount = 0;
        persistent = false;
        textureIds = new int[1];
        framebufferIds = new int[1];
        framebufferIds[0] = 0;
        GLES20.glGenFramebuffers(1, framebufferIds, 0);
        GLES20.glBindFramebuffer(36160, framebufferIds[0]);
        // 33985 is GL_TEXTURE1, so the binding on unit 0 is untouched.
        GLES20.glActiveTexture(33985);
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(3553, textureIds[0]);
        GLES20.glTexParameteri(3553, 10241, textureParams.hue);
        GLES20.glTexParameteri(3553, 10240, textureParams.saturation);
        GLES20.glTexParameteri(3553, 10242, textureParams.vignette);
        GLES20.glTexParameteri(3553, 10243, textureParams.sharpness);
        GLES20.glBindTexture(3553, textureIds[0]);
        // Null data allocates size.x by size.y pixels with undefined contents.
        GLES20.glTexImage2D(3553, 0, textureParams.contrast, (int) this.size.x, (int) this.size.y, 0, textureParams.brightness, textureParams.warmth,
                null);
        // 36064 is GL_COLOR_ATTACHMENT0.
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureIds[0], 0);
        GLES20.glBindTexture(3553, 0);
    }

    // Wraps an existing texture; such a target is never released by unref()
    public RenderTarget(ApproxPoint size, int textureId) {
        textureParams = createTextureParams();
        this.size = size;
        refCount = 0;
        persistent = true;
        textureIds = new int[1];
        textureIds[0] = textureId;
        framebufferIds = new int[1];
        framebufferIds[0] = 0;
    }

    /**
     * Values are GL enums: linear filtering (9729), clamp to edge (33071), RGBA (6408) and
     * unsigned bytes (5121).
     */
    public static AdjustmentValues createTextureParams() {
        AdjustmentValues params = new AdjustmentValues();
        params.hue = 9729;
        params.saturation = 9729;
        params.vignette = 33071;
        params.sharpness = 33071;
        params.contrast = 6408;
        params.brightness = 6408;
        params.warmth = 5121;
        return params;
    }

    public void release() {
        // A framebuffer id of 0 means none was created.
        if (framebufferIds[0] > 0) {
            GLES20.glDeleteFramebuffers(1, framebufferIds, 0);
            framebufferIds[0] = 0;
        }

        GLES20.glDeleteTextures(1, textureIds, 0);
    }

    public final void unref() {
        if (!persistent) {
            --refCount;
            // With one holder, refCount goes from 1 to 0 and the target is released.
            if (refCount < 1) {
                release();
            }
        }

    }
}
