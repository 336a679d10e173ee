/*
 * Callbacks for applying or cancelling the current filter and redrawing the image.
 */
package app.crop;

import android.view.View;

public interface FilterListener {
    void applyFilter(View v);

    void deselectFilter(View v);

    void refreshImage();
}
