/*
 * A rotate tool that applies as soon as it is tapped and renders through a single RotatePass.
 * Copies keep the view, the activity and the flipped flag.
 */
package app.crop;

import android.view.View;

public final class RotateFilter extends Filter {
    public boolean flipped;

    /**
     * Instances need an index, label and icon.
     */
    public RotateFilter() {
        throw null;
    }

    public RotateFilter(int index, String label, String icon) {
        this.index = index;
        description = label;
        iconPath = icon;
    }

    @Override
    public Filter copy() {
        RotateFilter f = new RotateFilter(index, description, iconPath);
        f.view = view;
        f.activity = activity;
        f.flipped = flipped;
        return f;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public void detachPanel() {
    }

    /**
     * Runs the base click handling first, then asks the activity to apply the filter with the
     * tapped view.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        activity.applyFilter(v);
    }

    @Override
    public FilterGroup createEffect() {
        // Each call builds a new group holding a fresh RotatePass.
        FilterGroup group = new FilterGroup(0);
        RotatePass pass = new RotatePass();
        group.addFilter(pass);
        return group;
    }
}
