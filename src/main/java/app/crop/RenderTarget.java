/*
 * An offscreen RGBA texture that GPU passes share through a reference count, optionally with a
 * framebuffer that draws into it. The first constructor allocates both GL objects at the given
 * size and attaches the texture as the framebuffer's color buffer. The second wraps an existing
 * texture as persistent, which unref never releases. A non-persistent target is freed by release
 * once unref drops its count below 1.
 */
package app.crop;

import android.opengl.GLES20;

public class RenderTarget {
    public int[] textureIds;
    public int[] framebufferIds;
    /**
     * Starts at 0; each holder increments it and calls unref when done. With a count of 1, unref
     * brings it to 0 and calls release.
     */
    public int refCount;
    public boolean persistent;
    public ApproxPoint size;
    public TextureParams textureParams;

    /**
     * Needs a current GL context; it leaves this framebuffer bound and texture unit 1 active.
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
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
        // Unit 1, so the binding on unit 0 is untouched.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, textureParams.minFilter);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, textureParams.magFilter);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, textureParams.wrapS);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, textureParams.wrapT);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        // Allocates storage at the target's size without pixel data, so the contents start
        // undefined until something is drawn.
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, textureParams.internalFormat, (int) this.size.x, (int) this.size.y, 0, textureParams.format, textureParams.type,
                null);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureIds[0], 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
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

    /** Linear filtering, clamped to the edge, RGBA in unsigned bytes. */
    public static TextureParams createTextureParams() {
        TextureParams params = new TextureParams();
        params.minFilter = GLES20.GL_LINEAR;
        params.magFilter = GLES20.GL_LINEAR;
        params.wrapS = GLES20.GL_CLAMP_TO_EDGE;
        params.wrapT = GLES20.GL_CLAMP_TO_EDGE;
        params.internalFormat = GLES20.GL_RGBA;
        params.format = GLES20.GL_RGBA;
        params.type = GLES20.GL_UNSIGNED_BYTE;
        return params;
    }

    /**
     * The framebuffer is deleted only if one exists, so wrapped textures skip that step; the
     * texture is always deleted.
     */
    public void release() {
        if (framebufferIds[0] > 0) {
            GLES20.glDeleteFramebuffers(1, framebufferIds, 0);
            framebufferIds[0] = 0;
        }

        GLES20.glDeleteTextures(1, textureIds, 0);
    }

    public final void unref() {
        if (!persistent) {
            --refCount;
            if (refCount < 1) {
                release();
            }
        }

    }
}
