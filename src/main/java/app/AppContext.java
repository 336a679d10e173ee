package app;

import android.content.Context;

import wpap.poster.maker.style.popart.ApplicationDelegate;

/** The application context, for code that has no activity at hand. */
public final class AppContext {

    public static Context get() {
        // Read on every call, not cached, so it follows the delegate's field.
        return ApplicationDelegate.instance;
    }
}
