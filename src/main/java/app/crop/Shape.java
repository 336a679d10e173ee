package app.crop;

/**
 * How a pass turns or mirrors its input.
 */
public enum Shape {
    CGLImageNoRotation,
    CGLImageRotateLeft,
    CGLImageRotateRight,
    CGLImageFlipVertical,
    CGLImageFlipHorizontal,
    CGLImageRotateRightFlipVertical,
    CGLImageRotateRightFlipHorizontal,
    CGLImageRotate_180
}
