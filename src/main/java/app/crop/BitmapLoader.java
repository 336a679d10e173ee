package app.crop;

import android.graphics.Bitmap;

/**
 * Hands out the image a transform works on: the current one, or a mutable copy of it.
 */
public final class BitmapLoader {
    public ImageState imageState;
    public boolean mutable;

    public static BitmapLoader from(ImageState imageState) {
        BitmapLoader loader = new BitmapLoader();
        loader.imageState = imageState;
        return loader;
    }

    public Bitmap decode() {
        Bitmap bitmap = imageState.currentBitmap;
        // A copy leaves the shared currentBitmap untouched. Without mutable, the very same object
        // is returned.
        return mutable ? bitmap.copy(Bitmap.Config.ARGB_8888, true) : bitmap;
    }
}
