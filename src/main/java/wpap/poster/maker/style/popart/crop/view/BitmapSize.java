package wpap.poster.maker.style.popart.crop.view;

import android.graphics.Bitmap;

/**
 * The size of the image being cropped.
 */
public final class BitmapSize {
    public final int width;
    public final int height;

    /**
     * Only the two dimensions are kept, not the bitmap.
     */
    public BitmapSize(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    public int bitmapWidth() {
        return width;
    }

    public int bitmapHeight() {
        return height;
    }
}
