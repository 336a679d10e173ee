package imaging;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Stand-in: an image request under the name ActivityCrop calls, loaded into the view by Glide. */
public final class LoadRequest {
    public final Uri uri;
    public int placeholderResId;
    public int errorResId;

    public LoadRequest(ImageLoader loader, Uri uri) {
        this.uri = uri;
    }

    /** The callback is not called (ActivityCrop passes none). */
    public void into(ImageView view, Object callback) {
        Glide.with(view).load(uri).placeholder(placeholderResId).error(errorResId).into(view);
    }
}
