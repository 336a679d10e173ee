package premium;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

/** Remote Config's accessor under the name the app calls (part of the Remote Config replacement). */
public final class PremiumChecker {

    public static FirebaseRemoteConfig getRemoteConfig() {
        return FirebaseRemoteConfig.getInstance();
    }
}
