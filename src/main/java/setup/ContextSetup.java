package setup;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Applies the language kept by the language screen. */
public final class ContextSetup {

    public static final String KEY_LANGUAGE = "language";

    public static void setup(Context context) {
        String tag = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getString(KEY_LANGUAGE, null);
        // Until a language is kept, the system locale stays.
        if (tag == null) {
            return;
        }
        Locale locale = Locale.forLanguageTag(tag);
        // Also the default locale, so Locale.getDefault agrees with the resources.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Changes only this context's resources.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
