package app.crop;

import android.view.View;

public final class ApplyClickListener2 implements View.OnClickListener {
    public final FilterPanel panel;

    public ApplyClickListener2(FilterPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        // Passes a null view, so applyFilter must accept null.
        panel.listener.applyFilter(null);
    }
}
