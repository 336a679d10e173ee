package app.crop;

/**
 * Turns the image a quarter to the right; setRotatedSize swaps its output width and height.
 */
public final class RotatePass extends GpuFilter {
    public RotatePass() {
        super();
        // Set after super(), so this is the rotation the pass keeps.
        rotation = Rotation.CGLImageRotateRight;
    }
}
