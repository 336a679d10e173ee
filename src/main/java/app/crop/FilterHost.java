package app.crop;

/**
 * Receives touch gestures: start point, drag deltas, scale factor with focus, and end.
 */
public interface FilterHost {
    void onStart(float touchX, float touchY);

    void onMove(float dx, float dy);

    void onScale(float scaleFactor, float focusX);

    void onGestureEnd();
}
