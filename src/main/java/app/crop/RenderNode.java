package app.crop;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.LinkedList;

/**
 * Output side of a pass: the children it hands its output target to, the uniform setters queued
 * for its next draw, and the read-back of its output.
 */
public class RenderNode {
    public ArrayList<Renderable> children = new ArrayList<>();
    public ArrayList<Integer> childIndices = new ArrayList<>();
    public RenderTarget outputTarget;
    /**
     * Calls arrive from other threads while the GL thread drains the list, so every access locks
     * the list itself.
     */
    public final LinkedList<Runnable> runOnDraw = new LinkedList<>();

    /**
     * Queued setters run at the next drawQuad, after glUseProgram, on the GL thread.
     */
    public void runOnDraw(Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.addLast(runnable);
        }
    }

    public void onBeforeDraw() {
    }

    public boolean isFinished() {
        return false;
    }

    /**
     * children and childIndices stay parallel, with one position per target. Adding the same
     * target again adds a second entry.
     */
    public void setTarget(Renderable target, int index) {
        children.add(target);
        childIndices.add(index);
    }

    public ArrayList<Renderable> getChildren() {
        return children;
    }

    /**
     * Reads the output target back as RGBA, bottom row first, into a mutable bitmap of its size;
     * the output is only kept after renderFrame while the pass is finished.
     */
    public Bitmap getBitmap() {
        // Sizes are truncated to whole pixels.
        int width = (int) outputTarget.size.x;
        int height = (int) outputTarget.size.y;
        // Four bytes per RGBA pixel, e.g. 100x50 needs 20000 bytes.
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4).order(ByteOrder.nativeOrder());
        // Must run on the GL thread with the context current.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outputTarget.framebufferIds[0]);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixels);
        // Rebinds the default framebuffer so later draws go to the screen again.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // copyPixelsFromBuffer reads from the buffer's position, so it starts at 0.
        pixels.position(0);
        bitmap.copyPixelsFromBuffer(pixels);
        return bitmap;
    }
}
