package d9;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.Rotate;

/** Stand-in: an image request under its shrunk name; b() decodes synchronously with Glide (which turns the image by its EXIF orientation). */
public final class y_2 {
    public final u_2 loader;
    public final Uri uri;
    public final d9.x.a_2 b = new d9.x.a_2();

    public y_2(u_2 loader, Uri uri) {
        this.loader = loader;
        this.uri = uri;
    }

    /** Scaled to fit inside the requested size when e is set, then turned by f degrees. */
    public Bitmap b() throws Exception {
        RequestBuilder<Bitmap> request = Glide.with(loader.context).asBitmap().load(uri);
        if (b.e && b.f != 0) {
            request = request.transform(new FitCenter(), new Rotate(b.f));
        } else if (b.e) {
            request = request.fitCenter();
        } else if (b.f != 0) {
            request = request.transform(new Rotate(b.f));
        }
        return request.submit(b.width, b.height).get();
    }
}
