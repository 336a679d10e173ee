package media;

import android.content.Context;

import wpap.poster.maker.style.popart.util.PictureFolder;

import java.io.File;

/**
 * Work on a saved file, chosen by action; 2 tells the media store about it.
 */
public final class MediaScanRunnable implements Runnable {
    public final int action;
    public final Context context;
    public final File file;

    public MediaScanRunnable(int action, Context context, File file) {
        this.action = action;
        this.context = context;
        this.file = file;
    }

    @Override
    public void run() {
        // Any action but 2 leaves the file untouched.
        if (action == 2) {
            PictureFolder.scan(context, file);
        }
    }
}
