package base;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import wpap.poster.maker.style.popart.activity.ActivityMain;
import wpap.poster.maker.style.popart.activity.ActivityPermission;

/** The app's activity-result handlers, chosen by an int. */
public final class ResultCallback implements ActivityResultCallback<Object> {

    private final Object target;
    private final int action;

    /**
     * For action 1, target must be an ActivityPermission or the callback throws
     * ClassCastException.
     */
    public ResultCallback(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onActivityResult(Object result) {
        // Only action 1 is handled, and any other value ignores the result.
        switch (action) {
            case 1:
                // The photo permission was answered, granted or not: go on to the home screen.
                ActivityPermission screen = (ActivityPermission) target;
                screen.startActivity(new Intent(screen, ActivityMain.class));
                // Finishing keeps back from returning to the permission screen.
                screen.finish();
                break;
            default:
                break;
        }
    }
}
