package y8;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Stand-in alias: the Remote Config replacement under the shrinker's names ({@code c} getInstance, {@code d} getString). */
public final class c_2 {

    private final FirebaseRemoteConfig remoteConfig;

    private c_2(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    public static c_2 c() {
        return new c_2(FirebaseRemoteConfig.getInstance());
    }

    public String d(String key) {
        return remoteConfig.getString(key);
    }
}
