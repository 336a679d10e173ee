/*
 * Apply button handler: tells the panel's listener to apply the current filter, passing no view.
 */
package app.crop;

import android.view.View;

public final class PanelApplyClickListener implements View.OnClickListener {
    public final FilterPanel panel;

    public PanelApplyClickListener(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        panel.listener.applyFilter(null);
    }
}
