package wpap.poster.maker.style.popart.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in for the AdMob app-open ad manager (AdMob is not served here). It hears the activities
 * start and asks for an app-open ad, which never comes (no fill), so nothing is ever shown.
 */
public final class AppOpenManager implements Application.ActivityLifecycleCallbacks {

    public Activity currentActivity;

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) { currentActivity = activity; }
    @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) { if (currentActivity == activity) currentActivity = null; }
}
