package app.crop;

/**
 * Turns the image a quarter to the right; setRotatedSize swaps its output width and height.
 */
public final class AdjustPass extends GpuFilter {
    public AdjustPass() {
        super();
        rotation = Shape.CGLImageRotateRight;
    }
}
