/*
 * Serializable holder for one image's original and current bitmaps, its filter history and its
 * source URI.
 */
package app.crop;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.Serializable;

public final class ImageState implements Serializable {
    public Bitmap originalBitmap;
    public Bitmap currentBitmap;
    public FilterHistory history = new FilterHistory();
    public Uri imageUri;
}
