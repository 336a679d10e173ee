/*
 * Cancel button handler: tells the panel's listener to deselect the current filter, passing null
 * instead of the clicked view.
 */
package app.crop;

import android.view.View;

public final class PanelDeselectClickListener implements View.OnClickListener {
    public final FilterPanel panel;

    public PanelDeselectClickListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        FilterListener listener = panel.listener;
        listener.deselectFilter(null);
    }
}
