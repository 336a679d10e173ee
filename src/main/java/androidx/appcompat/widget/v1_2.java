package androidx.appcompat.widget;

import android.content.Intent;

import wpap.poster.maker.style.popart.activity.ActivityMain;
import wpap.poster.maker.style.popart.activity.ActivitySplash;

/** The app's deferred actions, chosen by an int (the shrinker merged them under this name). */
public final class v1_2 implements Runnable {

    private final int action;
    private final Object target;

    public v1_2(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void run() {
        switch (action) {
            case 1:
                // The splash has been shown: open the home screen and close the splash, so Back on
                // the home screen leaves the app.
                ActivitySplash splash = (ActivitySplash) target;
                splash.startActivity(new Intent(splash, ActivityMain.class));
                splash.finish();
                break;
            default:
                break;
        }
    }
}
