package app.crop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the preview view and last node of the chain bound to it: each frame runs the source
 * through the passes and draws the result centred inside the view.
 */
public final class GpuRenderer implements GLSurfaceView.Renderer, Renderable {
    /**
     * The full quad that CropFilter draws its cropped texture coordinates onto.
     */
    public static final float[] TEXTURE_COORDS = GlConstants.CUBE_VERTICES;

    /**
     * Clear colour of the bars around the fitted image. Components run 0 to 1, and the default is
     * black.
     */
    public final Background background = new Background();
    public Bitmap source;
    public FilterGroup chain;
    /**
     * Chains replaced since the last frame; their programs are freed on the GL thread.
     */
    public final ArrayList<FilterGroup> retired = new ArrayList<>();
    public boolean sourceChanged;
    public RenderTarget sourceTarget;
    public RenderTarget inputTarget;
    public ApproxPoint frameSize;
    public int programId;
    public int surfaceWidth;
    public int surfaceHeight;

    public static final class Background {
        public float red;
        public float green;
        public float blue;
    }

    /**
     * Binds what the next frames show: the bitmap, run through the passes when there are any.
     */
    public synchronized void show(Bitmap bitmap, FilterGroup passes) {
        // Once set, this stays true until a frame uploads. A quick swap back to the old bitmap
        // therefore still uploads.
        sourceChanged = sourceChanged || bitmap != source;
        source = bitmap;
        // The replaced chain is freed later in drawChain, on the GL thread, not here.
        if (chain != null && chain != passes) {
            retired.add(chain);
        }
        // An empty chain is dropped, so the source is drawn directly.
        chain = passes == null || passes.filters.isEmpty() ? null : passes;
        // The renderer is attached as the chain's last target only once. The check keeps it from
        // being added twice.
        if (chain != null && !chain.getChildren().contains(this)) {
            chain.setTarget(this, 0);
        }
    }

    @Override
    public synchronized void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // A new context holds none of the earlier programs, textures or pooled targets.
        GpuFilter passThrough = new GpuFilter();
        // Pass-through program, reused for every final draw into the view.
        programId = ShaderProgram.createProgram(passThrough.vertexShader, passThrough.fragmentShader);
        synchronized (RenderTargetCache.class) {
            RenderTargetCache.clearCache(true);
        }
        // The old texture id is dropped without a delete, because the old context took it along.
        sourceTarget = null;
        sourceChanged = true;
        if (chain != null) {
            // Programs from the old context are released, since their ids mean nothing in the new
            // one.
            chain.releaseProgram();
        }
    }

    @Override
    public synchronized void onSurfaceChanged(GL10 gl, int width, int height) {
        surfaceWidth = width;
        surfaceHeight = height;
    }

    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        // The target pool is shared with offscreen renders on other threads, which swap it out.
        synchronized (RenderTargetCache.class) {
            drawChain();
        }
    }

    public void drawChain() {
        for (FilterGroup old : retired) {
            old.releaseProgram();
        }
        retired.clear();
        // Clears the whole surface, including the bars beside the fitted image.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        GLES20.glViewport(0, 0, surfaceWidth, surfaceHeight);
        GLES20.glClearColor(background.red, background.green, background.blue, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // With no bitmap, only the background colour shows.
        if (source == null) {
            return;
        }
        if (sourceChanged) {
            if (sourceTarget != null) {
                // The old texture is deleted before the new upload, so only one source texture is
                // held.
                GLES20.glDeleteTextures(1, sourceTarget.textureIds, 0);
            }
            sourceTarget = new RenderTarget(new ApproxPoint(source.getWidth(), source.getHeight()), uploadTexture(source));
            sourceChanged = false;
        }
        if (chain == null) {
            setInputFramebuffer(sourceTarget, 0);
            setFrameSize(sourceTarget.size, 0);
            drawFrame(0, 0);
            return;
        }
        // The last pass hands its output to this renderer, which draws it in drawFrame.
        chain.setInputFramebuffer(sourceTarget, 0);
        chain.setFrameSize(sourceTarget.size, 0);
        chain.drawFrame(0, 0);
        chain.renderFrame(0);
    }

    @Override
    public void setInputFramebuffer(RenderTarget target, int index) {
        inputTarget = target;
        if (target != null && !target.persistent) {
            // Persistent targets are not counted. Each draw releases the one reference taken here
            // with unref.
            target.refCount++;
        }
    }

    @Override
    public void setFrameSize(ApproxPoint size, int index) {
        frameSize = size;
    }

    @Override
    public void renderFrame(long timestamp) {
    }

    /**
     * Draws the input texture into the view, scaled to fit inside it and centred.
     */
    @Override
    public void drawFrame(int index, long timestamp) {
        if (inputTarget == null || frameSize.x <= 0 || frameSize.y <= 0) {
            return;
        }
        // Fit-inside scale: the smaller of the two ratios, so neither side exceeds the surface.
        float scale = Math.min(surfaceWidth / frameSize.x, surfaceHeight / frameSize.y);
        int width = (int) (frameSize.x * scale);
        int height = (int) (frameSize.y * scale);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Centring through the viewport leaves background bars along the longer axis.
        GLES20.glViewport((surfaceWidth - width) / 2, (surfaceHeight - height) / 2, width, height);
        GLES20.glUseProgram(programId);
        int position = GLES20.glGetAttribLocation(programId, "position");
        int texCoord = GLES20.glGetAttribLocation(programId, "inputTextureCoordinate");
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, floatBuffer(GlConstants.CUBE_VERTICES));
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, floatBuffer(TextureCoords.TEXTURE_NORMAL));
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTarget.textureIds[0]);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(programId, "inputImageTexture"), 0);
        // Mode 5 is GL_TRIANGLE_STRIP: the four vertices make the two triangles of the quad.
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Drops the reference taken in setInputFramebuffer, once for each frame drawn.
        inputTarget.unref();
        inputTarget = null;
    }

    public static FloatBuffer floatBuffer(float[] values) {
        // 4 bytes per float, in native order. For example, 8 values take 32 bytes.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Rewound so GL reads from the first value.
        buffer.put(values).position(0);
        return buffer;
    }

    /**
     * Uploads the bitmap as a new texture on the current context, bottom row at t = 0 as GL counts,
     * so the passes' "top", "bottom" and "right" mean what they say.
     */
    public static int uploadTexture(Bitmap bitmap) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        // Linear filters without mipmaps, plus clamp to edge, keep non-power-of-two textures
        // usable in ES 2.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        Bitmap flipped = flipVertically(bitmap);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, flipped, 0);
        // The flipped copy is freed once GL holds its own copy of the pixels.
        flipped.recycle();
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        return ids[0];
    }

    /**
     * A mutable upside-down copy: GL rows run bottom to top, bitmap rows top to bottom.
     */
    public static Bitmap flipVertically(Bitmap bitmap) {
        Bitmap flipped = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(flipped);
        // Mirrors about the horizontal centre line. For example, in a 100-row bitmap, row 0 lands
        // at row 99.
        canvas.scale(1.0f, -1.0f, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        return flipped;
    }
}
