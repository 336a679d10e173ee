package configsync;

import androidx.emoji2.text.a0;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

/** Remote Config's settings update (part of the Remote Config replacement); case 1 applies the settings. */
public final class ConfigSyncTask implements Callable<Void> {

    private final FirebaseRemoteConfig remoteConfig;
    private final int kind;
    private final a0 settings;

    public ConfigSyncTask(FirebaseRemoteConfig remoteConfig, int kind, a0 settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Void call() {
        if (kind == 1) {
            remoteConfig.fetcher.metadata.preferences.edit()
                    .putLong("fetch_timeout_in_seconds", settings.a)
                    .putLong("minimum_fetch_interval_in_seconds", settings.b)
                    .commit();
        }
        return null;
    }
}
