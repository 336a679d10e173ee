package configstore;

import android.content.SharedPreferences;

/** Remote Config's stored settings (part of the Remote Config replacement). */
public final class ConfigMetadata {

    public final SharedPreferences preferences;

    ConfigMetadata(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
