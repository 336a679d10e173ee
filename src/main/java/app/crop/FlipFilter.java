/*
 * A flip tool that applies as soon as it is tapped. It renders through a single GpuFilterEffect
 * pass whose rotation mirrors the texture coordinates.
 */
package app.crop;

import android.view.View;

public final class FlipFilter extends Filter {
    public int flipMode;

    public FlipFilter(int index, int mode, String label, String icon) {
        this.index = index;
        description = label;
        iconPath = icon;
        flipMode = mode;
        progress = 100;
    }

    /**
     * The copy keeps the same view and activity as this instance.
     */
    @Override
    public Filter copy() {
        FlipFilter f = new FlipFilter(index, flipMode, description, iconPath);
        f.view = view;
        f.activity = activity;
        return f;
    }

    @Override
    public Object clone() {
        return copy();
    }

    @Override
    public void detachPanel() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        activity.applyFilter(v);
    }

    /**
     * A scale of 1.0 is queued for the effect's scale uniform; a flipMode other than 1 or 2 leaves
     * the pass at its default of no rotation.
     */
    @Override
    public FilterGroup createEffect() {
        FilterGroup effectGroup = new FilterGroup(0);
        GpuFilterEffect effect = new GpuFilterEffect();
        effect.scale = 1.0f;
        effect.setFloatUniform(effect.uniformLocation, effect.scale);

        // 1 flips horizontally, 2 flips vertically
        if (flipMode == 1) {
            effect.rotation = Rotation.CGLImageFlipHorizontal;
        } else if (flipMode == 2) {
            effect.rotation = Rotation.CGLImageFlipVertical;
        }

        effectGroup.addFilter(effect);
        return effectGroup;
    }
}
