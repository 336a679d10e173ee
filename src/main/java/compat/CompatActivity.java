package compat;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import wpap.poster.maker.style.popart.activity.ActivityMain;

/**
 * Base of the pre-permission screen: AppCompat's activity, with registerForResult as
 * registerForActivityResult (arguments swapped) and the back handler, which goes on to the home
 * screen as the screen's other ways out do.
 */
public class CompatActivity extends AppCompatActivity {

    public interface BackHandler {
        void handle();
    }

    @SuppressWarnings("unchecked")
    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        // Like registerForActivityResult, it must be called before the activity reaches STARTED.
        return registerForActivityResult(contract, callback);
    }

    public final BackHandler getBackHandler() {
        // Starts the home screen but does not finish this one.
        return () -> startActivity(new Intent(this, ActivityMain.class));
    }
}
