package d5;

import android.util.Log;

/** Stand-in for AdMob's internal logger (AdMob is not served here). */
public final class k90 {

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void e(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
