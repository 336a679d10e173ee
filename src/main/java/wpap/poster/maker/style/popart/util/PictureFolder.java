package wpap.poster.maker.style.popart.util;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

/** The app's picture folder and its media-store updates. */
public final class PictureFolder {

    /** Pictures/PopArt when external storage is mounted, else the data directory's PopArt; created if missing. */
    public static File get() {
        // "mounted" is the value of Environment.MEDIA_MOUNTED.
        File folder = "mounted".equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PopArt")
                : new File(Environment.getDataDirectory(), "PopArt");
        // The result is ignored. It is false when the folder already exists, and also when
        // creation fails.
        folder.mkdirs();
        return folder;
    }

    /** Tells the media store that the file was written or deleted. */
    public static void scan(Context context, File file) {
        // A null MIME type and null callback mean the caller is never told when the scan ends.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
