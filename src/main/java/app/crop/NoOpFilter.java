/*
 * A tool with no GPU pass, since createEffect returns null. Tapping it makes a copy of it the
 * activity's current filter. showControls adds crop controls to the activity's inline layout, with
 * the cancel and apply buttons routed through a FilterPair.
 */
package app.crop;

import android.view.View;
import android.widget.ImageView;

import wpap.poster.maker.style.popart.crop.view.CropControlsLarge;
import wpap.poster.maker.style.popart.R;
import wpap.poster.maker.style.popart.activity.ActivityBase;

public final class NoOpFilter extends Filter {

    /**
     * tag is not stored; every instance has a null description and an empty iconPath.
     */
    public NoOpFilter(FilterTag tag) {
        description = null;
        iconPath = "";
    }

    @Override
    public Filter copy() {
        NoOpFilter f = new NoOpFilter(null);
        f.view = view;
        f.activity = activity;
        return f;
    }

    @Override
    public FilterGroup createEffect() {
        return null;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public void detachPanel() {
    }

    /**
     * activity must be an ActivityBase; a copy is handed over, so later changes to the current
     * filter leave this instance alone.
     */
    @Override
    public void onClick(View v) {
        FilterListener listener = activity;
        Filter clone = this.copy();
        ((ActivityBase) listener).setCurrentFilter(clone);
    }

    /**
     * pair.filter must be an ActivityBase, because the controls are added to its inline layout.
     */
    @Override
    public void showControls(ActivityBase context, ImageState imageState) {
        FilterPair pair = new FilterPair(context, context);
        View controls = new CropControlsLarge(pair.panel);
        ImageView cancelBtn = controls.findViewById(R.id.imgv_cancel);
        cancelBtn.setOnClickListener(new DeselectClickListener(pair));
        ImageView applyBtn = controls.findViewById(R.id.imgv_apply);
        applyBtn.setOnClickListener(new ApplyClickListener(pair));
        ((ActivityBase) pair.filter).inlineControlsLayout.addView(controls);
    }
}
