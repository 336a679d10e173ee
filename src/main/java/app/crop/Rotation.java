package app.crop;

/**
 * How a pass turns or mirrors its input.
 */
public enum Rotation {
    /**
     * Orientation.of maps each value, and a value added here falls to NORMAL there.
     */
    CGLImageNoRotation,
    CGLImageRotateLeft,
    CGLImageRotateRight,
    CGLImageFlipVertical,
    CGLImageFlipHorizontal,
    CGLImageRotateRightFlipVertical,
    CGLImageRotateRightFlipHorizontal,
    CGLImageRotate_180
}
