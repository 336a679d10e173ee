package d9;

import android.content.Context;

import wpap.poster.maker.style.popart.ApplicationDelegate;

/** Stand-in: the image loader's singleton under its shrunk name (ImageSaveTask); its requests hand on to Glide with the app's context. */
public final class u_2 {
    public final Context context;

    private u_2(Context context) {
        this.context = context;
    }

    public static u_2 d() {
        return new u_2(ApplicationDelegate.instance);
    }
}
