/*
 * Base for the filter screens, holding the static image state and the one active filter.
 * setCurrentFilter attaches a filter and previews it on the GL surface, sized from the original
 * bitmap. applyFilter pushes a copy onto the history, renders the full state into a bitmap, shows
 * it in the plain ImageView and hides the surface. deselectFilter detaches the filter, hides the
 * surface and clears the inline controls. imageState and the bound views must be set before any of
 * these calls.
 */
package wpap.poster.maker.style.popart.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import app.billing.BaseFilterActivity;

import filter.SimpleFilter;

import app.crop.RotateFilter;
import app.crop.CropAreaFilter;
import app.crop.Filter;
import app.crop.FilterGroup;
import app.crop.FilterHistory;
import app.crop.FilterHost;
import app.crop.FilterListener;
import app.crop.FilterRenderer;
import app.crop.ImageOverlayView;
import app.crop.ImageState;
import app.crop.NoOpFilter;

import wpap.poster.maker.style.popart.R;

import wpap.poster.maker.style.popart.imageprocess.CImageView;

public abstract class ActivityBase extends BaseFilterActivity implements FilterHost, FilterListener {

    @BindView(R.id.gpuSurface)
    public CImageView mCImageView;

    @BindView(R.id.inline_controls_layout)
    public ViewGroup inlineControlsLayout;

    public Filter currentFilter;

    @BindView(R.id.frOverlayView)
    public ViewGroup overlayView;

    @BindView(R.id.imgv_processed_image)
    public ImageView mImgvProcessedImage;

    public SimpleFilter previewFilter;
    public SimpleFilter blurFilter;

    /**
     * Being static, this is shared by every subclass instance. It must hold originalBitmap,
     * currentBitmap and history before a filter is set or applied.
     */
    public static ImageState imageState;

    /**
     * A filter that is already active is deselected first. A null argument throws at attach.
     */
    public final void setCurrentFilter(Filter filter) {
        if (currentFilter != null) {
            deselectFilter(null);
        }

        this.currentFilter = filter;
        currentFilter.attach(this, imageState);

        if (!(currentFilter instanceof NoOpFilter)) {
            if (currentFilter.isRenderedOnSurface()) {
                mCImageView.setVisibility(View.VISIBLE);
                currentFilter.rendering = true;
                Bitmap bitmap = imageState.originalBitmap;
                // The longer side of the original bounds the preview size, so a 4000×3000 original
                // gives 4000.
                int max = Math.max(bitmap.getWidth(), bitmap.getHeight());

                FilterRenderer filterRenderer = null;
                RotateFilter current = imageState.history.current();
                // Without a flipped RotateFilter on top of history the preview renders from the
                // current bitmap; otherwise it rebuilds from the whole state.
                if (current == null || !current.flipped)
                    filterRenderer = FilterRenderer.createForSize(imageState.currentBitmap, max);
                else
                    filterRenderer = FilterRenderer.createFor(imageState);
                filterRenderer.filter = currentFilter;
                filterRenderer.into(mCImageView);
            }
            return;
        }
        mCImageView.setVisibility(View.VISIBLE);
        Bitmap bitmap = imageState.originalBitmap;
        // A NoOpFilter adds no pass, so the surface shows the current image as it is.
        FilterRenderer noOpRenderer = FilterRenderer.createForSize(imageState.currentBitmap, Math.max(bitmap.getWidth(), bitmap.getHeight()));
        noOpRenderer.filter = currentFilter;
        noOpRenderer.into(mCImageView);
    }

    @Override
    public void applyFilter(View view) {
        if (currentFilter != null) {
            // The current bitmap is reset to the original before the state is rendered through
            // createFor, so the output is not stacked on the previous result.
            imageState.currentBitmap = imageState.originalBitmap;
            Filter copy = currentFilter.copy();
            if (copy instanceof RotateFilter) {
                RotateFilter adf = imageState.history.current();
                ((RotateFilter) copy).flipped = (adf == null || !adf.flipped) ? true : false;
            }
            if (copy instanceof NoOpFilter) {
                // A NoOpFilter changes nothing, so it is not put on the history.
            } else {
                FilterHistory history = imageState.history;
                // Pushing a new step makes the redo entries invalid, so they are cleared.
                history.undoStack.push(copy);
                history.redoStack.clear();
                String label = copy.label;
                imageState.history.current();
                if (!(copy instanceof RotateFilter)) {
                    boolean isColorFilter = copy instanceof CropAreaFilter;
                }
            }
            Bitmap dst = FilterRenderer.createFor(imageState).render();
            imageState.currentBitmap = (dst);
            mImgvProcessedImage.setImageBitmap(imageState.currentBitmap);
            // The surface is hidden and the overlay's display size is set to the rendered bitmap's
            // dimensions.
            mCImageView.setVisibility(View.INVISIBLE);
            ImageOverlayView imageView = this.mCImageView;
            imageView.dispImgWidth = dst.getWidth();
            imageView.dispImgHeight = dst.getHeight();
            deselectFilter(view);
        }
    }

    @Override
    public void deselectFilter(View view) {
        // With no current filter only the view reset runs, so the method can be called repeatedly.
        if (currentFilter != null) {
            currentFilter.detach();
            currentFilter = null;
        }
        mCImageView.setVisibility(View.INVISIBLE);
        inlineControlsLayout.removeAllViews();
    }

    /**
     * The GL view shows the current image through the group's passes.
     */
    public final void showFilter(FilterGroup group) {
        mCImageView.show(imageState.currentBitmap, group);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
