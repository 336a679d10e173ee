package listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.AppContext;

import setup.ContextSetup;

import wpap.poster.maker.style.popart.activity.ActivityLanguage;
import wpap.poster.maker.style.popart.activity.ActivityMain;

/** The app's click handlers, chosen by an int. */
public final class ActivityClickListener implements View.OnClickListener {

    private final Object target;
    private final int action;

    public ActivityClickListener(Object target, int action) {
        this.target = target;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Any other action does nothing.
        switch (action) {
            case 4:
                // Continue: keep the chosen language, apply it and go on to the home screen.
                ActivityLanguage screen = (ActivityLanguage) target;
                Context context = AppContext.get();
                // The file named after the package is the one ContextSetup.setup reads. apply
                // makes the value visible in memory at once, so setup below sees it.
                context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit().putString(ContextSetup.KEY_LANGUAGE, screen.adapter.getSelected()).apply();
                // Applied before the home screen starts, so it comes up in the chosen language.
                ContextSetup.setup(context);
                screen.startActivity(new Intent(screen, ActivityMain.class));
                // Finished so Back does not return to the language screen.
                screen.finish();
                break;
            default:
                break;
        }
    }
}
