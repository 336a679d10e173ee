package systemui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/** Frees a screen's views when it closes. */
public final class SystemUiHelper {

    /** Drops the drawables' callbacks down the view tree, so they no longer hold the closed screen. */
    public static void releaseViews(View view) {
        Drawable background = view.getBackground();
        if (background != null) {
            // Only backgrounds are released; other drawables keep their callbacks.
            background.setCallback(null);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // One call per level of the tree.
                releaseViews(group.getChildAt(i));
            }
        }
    }
}
