package platform;

import android.content.Context;
import android.util.Log;

import com.google.firebase.FirebaseApp;

/**
 * Firebase's app start-up, under the name the app calls: hands on to {@link FirebaseApp} and keeps
 * the application context, which the Remote Config replacement reads.
 */
public final class AppInitializer {

    private static Context applicationContext;

    public static FirebaseApp initialize(Context context) {
        applicationContext = context.getApplicationContext();
        FirebaseApp app = FirebaseApp.initializeApp(context);
        if (app == null) {
            Log.i("AppInitializer", "No Firebase options in the resources; Firebase services stay off.");
        }
        return app;
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }
}
