package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import kotlin.jvm.functions.Function1;

/**
 * Replacement for the camera library's focus view (io.fotoapparat is not served): the overlay
 * that takes the touches. A pinch goes to the scale listener as its scale factor (below 1 pinches
 * in), and each touch event's finger count to the pointer listener.
 */
public class FocusView extends FrameLayout {
    private final ScaleGestureDetector scaleDetector;
    private Function1 scaleListener;
    private Function1 ptrListener;

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (scaleListener != null) {
                    scaleListener.invoke(detector.getScaleFactor());
                }
                return true;
            }
        });
    }

    public void setScaleListener(Function1 listener) {
        scaleListener = listener;
    }

    public void setPtrListener(Function1 listener) {
        ptrListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (ptrListener != null) {
            ptrListener.invoke(event.getPointerCount());
        }
        return true;
    }
}
