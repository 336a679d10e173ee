/*
 * Links one crop interaction: the activity, the filter listener that applies or deselects, the
 * owning CropAreaFilter and the overlay fragment. computeCropRect turns the fragment's pixel crop
 * into the fractional insets stored in the filter.
 */
package app.crop;

import android.graphics.Rect;
import android.graphics.RectF;

import app.billing.BaseFilterActivity;
import wpap.poster.maker.style.popart.crop.CropOperation;
import wpap.poster.maker.style.popart.crop.view.BitmapSize;
import wpap.poster.maker.style.popart.crop.view.CropControls;

public final class CropSession implements CropControls.CropControlsListener
{
    public BaseFilterActivity activity;
    public FilterListener filters;
    public CropAreaFilter owner;
    /**
     * Null before setup and after apply, when computeCropRect yields zero insets.
     */
    public CropOperation fragment;

    // Returns the crop as insets relative to the bitmap size, with the vertical axis flipped
    public final RectF computeCropRect()
    {
        CropOperation operation = fragment;
        RectF rectF;
        if(operation == null)
        {
            // With no overlay the result is zero insets, which keeps the whole image.
            rectF = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        } else
        {
            BitmapSize bitmapSize = operation.bitmapSize;
            RectF rectF1 = operation.cropState.cropRect;
            // Casting to int truncates the crop to whole pixels; the 1.0F factors leave values
            // unchanged.
            Rect rect = new Rect((int)(rectF1.left * 1.0F), (int)(rectF1.top * 1.0F), (int)(rectF1.right * 1.0F), (int)(rectF1.bottom * 1.0F));
            // Example: bitmap 1000 by 500 and crop (100, 50, 900, 400) give left 0.1, top 1 -
            // 400/500 = 0.2, right 1 - 900/1000 = 0.1, bottom 50/500 = 0.1.
            rectF = new RectF(rect.left * 1.0F / bitmapSize.bitmapWidth(), 1.0F - rect.bottom * 1.0F / bitmapSize.bitmapHeight(),
                    1.0F - rect.right * 1.0F / bitmapSize.bitmapWidth(), rect.top * 1.0F / bitmapSize.bitmapHeight());
        }
        return rectF;
    }

    /**
     * The fragment is assigned later by CropAreaFilter.setup; activity and fragment are cleared again
     * in apply.
     */
    public CropSession(BaseFilterActivity activity, FilterListener filters, CropAreaFilter owner)
    {
        this.activity = activity;
        this.filters = filters;
        this.owner = owner;
    }
}
