/*
 * Chains GPU passes into one unit that the pipeline treats as a single filter. addFilter links
 * passes in order: the first becomes the entry pass, each later one is attached as a child of the
 * one before, and the last becomes target. Input, frame size, drawing and rendering calls go to
 * the entry pass. Calls on the output side (setting targets, getting the bitmap, the finished
 * state or the children) go to the last pass. Those calls therefore need at least one pass to have
 * been added.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class FilterGroup extends GpuFilter {
    /**
     * Every added pass, in insertion order; getFilter indexes it and onReleased frees the program
     * of each pass.
     */
    public List<GpuFilter> subFilters = null;
    /**
     * Holds only the entry pass; later passes are reached through the chain, not through this
     * list.
     */
    public ArrayList<GpuFilter> filters;
    public GpuFilter target;

    @Override
    public final void setFrameSize(ApproxPoint size, int index) {
        Point newSize = new Point((int) size.x, (int) size.y);
        setRotatedSize(newSize, index);
        for (GpuFilter filter : filters) {
            filter.setFrameSize(size, index);
        }
    }

    /**
     * targetId is not stored; both lists start empty, so target stays null until a pass is added.
     */
    public FilterGroup(int targetId) {
        subFilters = new ArrayList<>();
        filters = new ArrayList<>();
    }

    public String name;

    /**
     * A named preset; init() adds its passes.
     */
    public FilterGroup(int targetId, int count, String name, String description) {
        this(targetId);
        this.name = name;
    }

    public final void init() {
        // "P1" is the pop-art pass alone.
        if ("P1".equals(name)) {
            addFilter(new filter.FilterProcessor());
        }
    }

    @Override
    public final void setInputFramebuffer(RenderTarget target, int index) {
        for (GpuFilter filter : filters) {
            filter.setInputFramebuffer(target, index);
        }
    }

    @Override
    public final void renderFrame(long timestamp) {
        for (GpuFilter filter : filters) {
            filter.renderFrame(timestamp);
        }
    }

    @Override
    public final void drawFrame(int textureIndex, long timestamp) {
        onPrepare();
        onBeforeDraw();

        for (GpuFilter filter : filters) {
            filter.drawFrame(textureIndex, timestamp);
        }
    }

    /**
     * Attaches a downstream renderable to the last pass, so at least one pass must have been
     * added.
     */
    @Override
    public final void setTarget(Renderable target, int index) {
        this.target.setTarget(target, index);
    }

    @Override
    public final Bitmap getBitmap() {
        return target.getBitmap();
    }

    @Override
    public final boolean isFinished() {
        return target.finished;
    }

    @Override
    public final ArrayList<Renderable> getChildren() {
        return target.children;
    }

    public void onPrepare() {
    }

    @Override
    public final void onReleased() {
        for (GpuFilter glEffect : subFilters) {
            glEffect.releaseProgram();
        }
    }

    /**
     * Null is ignored. Adding A, B and C in turn leaves filters = [A], links A to B and B to C,
     * and leaves target = C.
     */
    public final void addFilter(GpuFilter filter) {
        if (filter != null) {
            subFilters.add(filter);
            // The first pass takes the group's input; each later one draws the previous output,
            // and the last one hands on to the group's targets.
            if (target == null) {
                filters.add(filter);
            } else {
                target.setTarget(filter, 0);
            }
            target = filter;
        }
    }

    public final GpuFilter getFilter(int index) {
        if (index >= 0 && index < subFilters.size()) {
            return subFilters.get(index);
        } else {
            throw new ArrayIndexOutOfBoundsException();
        }
    }
}
