package androidx.appcompat.widget;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;

/** The app's picture folder and its media-store updates (the app's own helper under a shrunk name). */
public final class o_2 {

    /** Pictures/PopArt when external storage is mounted, else the data directory's PopArt; created if missing. */
    public static File b() {
        File folder = "mounted".equals(Environment.getExternalStorageState())
                ? new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PopArt")
                : new File(Environment.getDataDirectory(), "PopArt");
        folder.mkdirs();
        return folder;
    }

    /** Tells the media store that the file was written or deleted. */
    public static void f(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
