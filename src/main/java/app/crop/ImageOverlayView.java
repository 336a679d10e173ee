package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The GL preview: a GLSurfaceView drawing the bound image through the bound passes, redrawn only
 * when asked.
 */
public class ImageOverlayView extends FrameLayout {
    public GLSurfaceView surfaceView;
    public GpuRenderer renderer;
    public float bgRed;
    public float bgGreen;
    public float bgBlue;
    public int imageWidth;
    public int imageHeight;
    public int dispImgWidth;
    public int dispImgHeight;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.CENTER_INSIDE;
    public final Attacher attacher = new Attacher();
    public float minScale;
    public float midScale;
    public float maxScale;
    public CropListener imageListener;

    /**
     * Holds the zoom range of the preview.
     */
    public static final class Attacher {
        public final ScaleLimits scaleLimits = new ScaleLimits();
    }

    public ImageOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new GLSurfaceView(context);
        // Must come before setRenderer. It asks for an OpenGL ES 2.0 context, which the GLES20
        // passes draw with.
        surfaceView.setEGLContextClientVersion(2);
        renderer = new GpuRenderer();
        surfaceView.setRenderer(renderer);
        // Set after setRenderer, which starts the GL thread that the mode is handed to.
        surfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        // Fills the frame, so the GL surface takes the whole view.
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    /**
     * Shows the bitmap run through the passes (or as it is, without passes) from the next frame.
     */
    public void show(Bitmap bitmap, FilterGroup passes) {
        // The renderer takes the bitmap first. A null bitmap then throws at getWidth, after the
        // renderer already holds it.
        renderer.show(bitmap, passes);
        dispImgWidth = bitmap.getWidth();
        dispImgHeight = bitmap.getHeight();
        // Needed in RENDERMODE_WHEN_DIRTY, since without it the new image waits for the next
        // redraw the system asks for.
        surfaceView.requestRender();
    }
}
