/*
 * Per-frame steps of a pipeline node: input, size, draw, onward render.
 */
package app.crop;

public interface Renderable {
    void setInputFramebuffer(RenderTarget target, int index);

    void setFrameSize(ApproxPoint size, int index);

    void renderFrame(long timestamp);

    void drawFrame(int index, long timestamp);
}
