package app.crop;

/**
 * Receives touch gestures: where one finger goes down, moves and lifts, and each two-finger move.
 */
public interface FilterHost {
    void onPointDown(float touchX, float touchY);

    void onPointMove(float touchX, float touchY);

    void onPointUp(float touchX, float touchY);

    void onMultiTouch();
}
