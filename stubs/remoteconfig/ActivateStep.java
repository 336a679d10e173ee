package remoteconfig;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import configstore.ConfigContainer;

/**
 * Activates the fetched values, when a fetch brought any (part of the Remote Config replacement);
 * answers whether something was activated.
 */
public final class ActivateStep implements SuccessContinuation<Object, Boolean> {

    private final FirebaseRemoteConfig remoteConfig;

    public ActivateStep(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public Task<Boolean> then(Object ignored) {
        ConfigContainer fetched = remoteConfig.fetcher.fetchedCache.current();
        // Compared by identity here; Remote Config compares the two fetch times.
        if (fetched == null || fetched == remoteConfig.activatedCache.current()) {
            return Tasks.forResult(false);
        }
        remoteConfig.activatedCache.put(fetched);
        return Tasks.forResult(true);
    }
}
