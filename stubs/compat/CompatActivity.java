package compat;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in alias: AppCompat's activity under a made-up name. registerForResult is
 * registerForActivityResult with its arguments swapped; getBackHandler().handle() is the back
 * dispatcher's onBackPressed.
 */
public class CompatActivity extends AppCompatActivity {

    public interface BackHandler {
        void handle();
    }

    @SuppressWarnings("unchecked")
    public final ActivityResultLauncher registerForResult(ActivityResultCallback callback, ActivityResultContract contract) {
        return registerForActivityResult(contract, callback);
    }

    public final BackHandler getBackHandler() {
        return getOnBackPressedDispatcher()::onBackPressed;
    }
}
