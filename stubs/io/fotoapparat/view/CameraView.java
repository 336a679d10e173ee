package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Replacement for the camera library's preview view (io.fotoapparat is not served): the stand-in device streams no frames, so it stays a plain view. */
public class CameraView extends FrameLayout {

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
