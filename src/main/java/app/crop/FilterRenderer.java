package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Runs an image through transforms on the GPU: offscreen into a new bitmap (render), or live on
 * the preview view (into). Built for a bitmap, or for an ImageState, whose history is replayed
 * on its original; a filter set here comes last.
 */
public final class FilterRenderer {
    public Context context;
    public ImageState imageState;
    public Bitmap source;
    public Filter filter;
    /**
     * Target length of the output's longer side. A value of 0 or less keeps the source size.
     */
    public int max;

    public FilterRenderer(Context context, ImageState imageState, Filter filter, int max) {
        this.context = context;
        this.imageState = imageState;
        this.filter = filter;
        this.max = max;
        // The history is replayed on originalBitmap, not on currentBitmap.
        source = imageState == null ? null : imageState.originalBitmap;
    }

    /**
     * The output's longer side is max.
     */
    public static FilterRenderer createForSize(Bitmap bitmap, int max) {
        FilterRenderer renderer = new FilterRenderer(null, null, null, max);
        renderer.source = bitmap;
        return renderer;
    }

    public static FilterRenderer create(Bitmap bitmap, int max) {
        return createForSize(bitmap, max);
    }

    public static FilterRenderer from(Bitmap bitmap, int max) {
        return createForSize(bitmap, max);
    }

    public static FilterRenderer createFor(ImageState imageState) {
        Bitmap bitmap = imageState.originalBitmap;
        // max is the original's longer side, so the replay renders at full size.
        return new FilterRenderer(null, imageState, null, Math.max(bitmap.getWidth(), bitmap.getHeight()));
    }

    /**
     * New passes for the bitmap: the history's in order (when built for an ImageState), then the
     * given filter's. Passes belong to the GL context that first draws them.
     */
    public FilterGroup createProgram(Bitmap bitmap, Filter extra) {
        // This also resets source, so a later render or into uses this bitmap.
        source = bitmap;
        FilterGroup chain = new FilterGroup(0);
        if (imageState != null) {
            for (Filter applied : imageState.history.undoStack) {
                chain.addFilter(applied.createEffect());
            }
        }
        if (extra != null) {
            chain.addFilter(extra.createEffect());
        }
        return chain;
    }

    public Bitmap render() {
        return renderOffscreen(source, createProgram(source, filter), max);
    }

    public Bitmap asBitmap() {
        return render();
    }

    /**
     * The view shows the source through new passes; the filter's own passes are the ones it
     * drives from then on (the straighten slider).
     */
    public void into(ImageOverlayView view) {
        view.show(source, createProgram(source, filter));
    }

    /**
     * Draws the bitmap through the passes in a GL context of its own on the calling thread and
     * reads the result back as a new mutable bitmap whose longer side is max.
     */
    public static Bitmap renderOffscreen(Bitmap source, FilterGroup chain, int max) {
        // For example, 4000x3000 with max 1000 gives a scale of 0.25 and an output of 1000x750.
        float scale = max > 0 ? (float) max / Math.max(source.getWidth(), source.getHeight()) : 1.0f;
        int width = Math.round(source.getWidth() * scale);
        int height = Math.round(source.getHeight() * scale);
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // Both version numbers go into one array: the major at 0, the minor at 1.
        EGL14.eglInitialize(display, version, 0, version, 1);
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        // Asks for at most one config with 8-bit RGBA, ES 2 and pbuffer support.
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0);
        EGLContext eglContext = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        // The passes draw into their own framebuffers, so a 1x1 surface is enough.
        EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0],
                new int[]{EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(display, surface, surface, eglContext);
        // Pooled targets belong to the context that made them: this render pools its own.
        synchronized (RenderTargetCache.class) {
            HashMap savedCache = RenderTargetCache.cache;
            LinkedList<RenderTarget> savedPersistent = RenderTargetCache.persistentTargets;
            RenderTargetCache.cache = null;
            RenderTargetCache.persistentTargets = null;
            try {
                int texture = GpuRenderer.uploadTexture(source);
                Bitmap result;
                if (chain.filters.isEmpty()) {
                    // With no passes, the copy keeps the source size and max is not applied.
                    result = source.copy(Bitmap.Config.ARGB_8888, true);
                } else {
                    GpuFilter last = chain;
                    // Follows each group's target down to the final pass, whose output is read
                    // back.
                    while (last instanceof FilterGroup) {
                        last = ((FilterGroup) last).target;
                    }
                    // A finished pass keeps its output after renderFrame, for the read-back.
                    last.finished = true;
                    // The input is the uploaded texture at source size. The frame size set next is
                    // the scaled output.
                    chain.setInputFramebuffer(new RenderTarget(new ApproxPoint(source.getWidth(), source.getHeight()), texture), 0);
                    chain.setFrameSize(new ApproxPoint(width, height), 0);
                    chain.drawFrame(0, 0);
                    chain.renderFrame(0);
                    Bitmap upsideDown = last.getBitmap();
                    // The read-back rows come out bottom-up, so they are flipped into bitmap
                    // order.
                    result = GpuRenderer.flipVertically(upsideDown);
                    upsideDown.recycle();
                    // finished kept this output alive after the frame, so it is released here by
                    // hand.
                    last.outputTarget.unref();
                    last.outputTarget = null;
                }
                chain.releaseProgram();
                // Empties this render's own pool before the saved pool is put back.
                RenderTargetCache.clearCache(true);
                GLES20.glDeleteTextures(1, new int[]{texture}, 0);
                return result;
            } finally {
                // Restored even when rendering throws, so the preview's pooled targets survive.
                RenderTargetCache.cache = savedCache;
                RenderTargetCache.persistentTargets = savedPersistent;
                // Unbinds before destroying, so the context is no longer current on this thread
                // afterwards.
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                EGL14.eglDestroySurface(display, surface);
                EGL14.eglDestroyContext(display, eglContext);
            }
        }
    }
}
