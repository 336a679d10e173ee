/*
 * Click handler that sends every click to deselectFilter, with a null argument, on the filter held
 * by the given FilterPair.
 */
package app.crop;

import android.view.View;

public final class DeselectClickListener implements View.OnClickListener {
    public final FilterPair filter;

    public DeselectClickListener(FilterPair filterPair) {
        this.filter = filterPair;
    }

    @Override
    public final void onClick(View view) {
        this.filter.filter.deselectFilter(null);
    }
}
