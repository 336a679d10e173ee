/*
 * Decodes the image at uri through the d9 loader on a background thread, passing it the stored
 * orientation, and writes the result as a PNG to an app-private file. It then hands the bitmap to
 * the crop activity on the UI thread. doInBackground reloads with a size one larger on each pass
 * until the width is even. The bitmap field carries the decoded image from doInBackground to
 * onPostExecute. getOrientation reads the angle from the content resolver and falls back to EXIF.
 */
package app.crop;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import java.io.FileOutputStream;
import java.io.IOException;

import wpap.poster.maker.style.popart.activity.ActivityBase;
import wpap.poster.maker.style.popart.activity.ActivityCrop;
import wpap.poster.maker.style.popart.imageprocess.CImageView;

public final class ImageSaveTask extends AsyncTask<Void, Void, Void> {
    public Bitmap bitmap;
    public Context context;
    public CropListener cropedListener;
    public String fileName;
    /**
     * Edge length asked for on the first pass; each later pass adds growth to it.
     */
    public int targetSize;
    public Uri uri;

    public ImageSaveTask(ActivityCrop activityCrop, Uri uri, int targetSize, ActivityCrop cropListener) {
        this.context = activityCrop;
        this.uri = uri;
        // The same name is resolved again in onPostExecute through getFileStreamPath.
        this.fileName = "current_image_transformed_temp.png";
        this.targetSize = targetSize;
        this.cropedListener = cropListener;
    }

    @Override
    public final Void doInBackground(Void[] voidArr) {
        Context context;
        Bitmap bitmap3;
        String str;
        try {
            int orientation = getOrientation(this.context, this.uri);
            int growth = 0;
            Bitmap bitmap2;
            // Reload with a growing target size until the decoded width is even.
            do {
                // Recycles the odd-width bitmap of the previous pass before decoding again.
                Bitmap bitmap = this.bitmap;
                if (bitmap != null) {
                    bitmap.recycle();
                    this.bitmap = null;
                }
                d9.y_2 request;
                // Both branches set the same size and e; only a nonzero orientation is also
                // written into f.
                if (orientation != 0) {
                    d9.u_2 loader = d9.u_2.d();
                    Uri uri = this.uri;
                    loader.getClass();
                    request = new d9.y_2(loader, uri);
                    // The size asked for is targetSize + growth, growth starting at 0 and rising by 1 on each
                    // pass. A null decode ends the loop.
                    request.b.a(this.targetSize + growth, this.targetSize + growth);
                    d9.x.a_2 options = request.b;
                    options.e = true;
                    options.f = orientation;
                } else {
                    d9.u_2 loader = d9.u_2.d();
                    Uri uri2 = this.uri;
                    loader.getClass();
                    request = new d9.y_2(loader, uri2);
                    request.b.a(this.targetSize + growth, this.targetSize + growth);
                    request.b.e = true;
                }
                bitmap2 = request.b();
                this.bitmap = bitmap2;
                growth++;
            } while (bitmap2 != null && bitmap2.getWidth() % 2 != 0);
            context = this.context;
            bitmap3 = this.bitmap;
            str = this.fileName;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
            // A null decode returns before any file is written.
            if (bitmap3 == null) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        try {
            FileOutputStream fileOutputStream = null;
            try {
                // The file lives in app-private storage and is replaced on each run.
                fileOutputStream = context.openFileOutput(str, Context.MODE_PRIVATE);
                // PNG is lossless, so the encoder ignores the quality value of 100.
                bitmap3.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            // Closes the stream even when compress threw, because the catch above only logs.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e10) {
                    e10.printStackTrace();
                }
            }
        } catch (Exception e11) {
            e11.printStackTrace();
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void r3) {
        // When a listener is set, the bitmap is handed over; otherwise it is recycled here.
        CropListener cropListener = this.cropedListener;
        if (cropListener != null) {
            Uri.fromFile(this.context.getFileStreamPath(this.fileName));
            Bitmap bitmap = this.bitmap;
            Uri uri = this.uri;
            ActivityCrop activityCrop = (ActivityCrop) cropListener;
            activityCrop.mCImageView.setScaleType(android.widget.ImageView.ScaleType.CENTER_INSIDE);
            CImageView cImageView = activityCrop.mCImageView;
            ScaleLimits scaleLimits = cImageView.attacher.scaleLimits;
            // The attacher's limits and the view's own fields get the same narrow range: min and
            // mid 0.286, max 0.29.
            scaleLimits.minScale = 0.286f;
            scaleLimits.midScale = 0.286f;
            scaleLimits.maxScale = 0.29f;
            cImageView.minScale = 0.286f;
            cImageView.midScale = 0.286f;
            cImageView.maxScale = 0.29f;
            cImageView.imageListener = activityCrop;
            ImageState imageState = ActivityBase.imageState;
            // Original and current start as the same bitmap object, in the static ImageState
            // shared through ActivityBase.
            imageState.originalBitmap = bitmap;
            imageState.currentBitmap = bitmap;
            activityCrop.mImgvProcessedImage.setImageBitmap(bitmap);
            activityCrop.mCImageView.setVisibility(View.INVISIBLE);
            activityCrop.loadingPanel.setVisibility(View.GONE);
            ActivityBase.imageState.imageUri = uri;
        } else {
            this.bitmap.recycle();
        }
    }

    /**
     * Returns the orientation column when the resolver gives exactly one row, and 0 for any other
     * row count.
     */
    public static int getOrientation(Context context, Uri uri) {
        Cursor query = context.getContentResolver().query(uri, new String[]{"orientation"}, null, null, null);
        if (query == null) {
            if (!uri.getPath().startsWith("content://")) {
                return 0;
            }
            int attributeInt = 0;
            try {
                attributeInt = new ExifInterface(uri.getPath()).getAttributeInt("Orientation", 0);
            } catch (Exception ignored) {
            }
            if (attributeInt == 3) {
                return 180;
            }
            if (attributeInt != 6) {
                return attributeInt != 8 ? 0 : 270;
            }
            return 90;
        }
        if (query.getCount() != 1) {
            query.close();
            return 0;
        }
        query.moveToFirst();
        int orientation = query.getInt(0);
        query.close();
        return orientation;
    }
}
