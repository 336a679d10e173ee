package base;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import wpap.poster.maker.style.popart.activity.ActivityMain;
import wpap.poster.maker.style.popart.activity.ActivityPermission;

/** The app's click handlers, chosen by an int. */
public final class ViewClickListener implements View.OnClickListener {

    private final Object target;
    private final int action;

    public ViewClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // The cast runs before the switch, so every action, even an unknown one, needs an
        // ActivityPermission target.
        ActivityPermission screen = (ActivityPermission) target;
        switch (action) {
            case 0:
                // Allow: ask for the photo permission of this SDK level.
                screen.permissionLauncher.launch(Build.VERSION.SDK_INT >= 33 ? "android.permission.READ_MEDIA_IMAGES" : "android.permission.READ_EXTERNAL_STORAGE");
                break;
            case 1:
                // Reject: go on to the home screen without asking.
                screen.startActivity(new Intent(screen, ActivityMain.class));
                // Finishing keeps back from returning to the permission screen.
                screen.finish();
                break;
            default:
                break;
        }
    }
}
