package wpap.poster.maker.style.popart.activity;

import android.content.Intent;

import wpap.poster.maker.style.popart.activity.ActivityMain;
import wpap.poster.maker.style.popart.activity.ActivitySplash;

/** The app's deferred actions, chosen by an int. */
public final class DeferredAction implements Runnable {

    /**
     * Selects what run does. Only 1 has an action; any other value makes run do nothing.
     */
    private final int action;
    /**
     * For action 1 this must be an ActivitySplash, or run throws ClassCastException.
     */
    private final Object target;

    public DeferredAction(int action, Object target) {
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
