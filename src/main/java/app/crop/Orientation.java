/*
 * Converts a pass's Rotation into one of the eight orientation constants through of(). Each of the
 * seven named turns and flips has its own case. CGLImageNoRotation has no case and becomes NORMAL
 * through the default branch.
 */
package app.crop;

/**
 * Quarter turns of the texture, each also mirrored (the _FLIPPED ones: mirrored after the turn).
 */
public enum Orientation {
    NORMAL,
    ROTATE_90,
    ROTATE_180,
    ROTATE_270,
    ROTATE_NORMAL_FLIPPED,
    ROTATE_90_FLIPPED,
    ROTATE_180_FLIPPED,
    ROTATE_270_FLIPPED;

    public static Orientation of(Rotation rotation) {
        switch (rotation) {
            case CGLImageRotateRight:
                return ROTATE_90;
            case CGLImageRotate_180:
                return ROTATE_180;
            case CGLImageRotateLeft:
                return ROTATE_270;
            case CGLImageFlipHorizontal:
                return ROTATE_NORMAL_FLIPPED;
            // A vertical mirror gives the same picture as a half turn followed by a horizontal
            // mirror, so it maps to ROTATE_180_FLIPPED.
            case CGLImageFlipVertical:
                return ROTATE_180_FLIPPED;
            case CGLImageRotateRightFlipHorizontal:
                return ROTATE_90_FLIPPED;
            case CGLImageRotateRightFlipVertical:
                return ROTATE_270_FLIPPED;
            // A null rotation never gets here, because switching on a null enum throws
            // NullPointerException.
            default:
                return NORMAL;
        }
    }
}
