/*
 * Replaces Settings.Secure lookups so that the ANDROID_ID name gets a fixed value and every other
 * name falls through to Robolectric's stored settings.
 */
package wpap.poster.maker.style.popart;

import android.content.ContentResolver;
import android.provider.Settings;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/** Gives Robolectric's device the ANDROID_ID every real device has. */
@Implements(Settings.Secure.class)
public class ShadowDeviceSettings extends ShadowSettings.ShadowSecure {

    public static final String ANDROID_ID = "5f1c2a9e0b7d4c36";

    @Implementation
    protected static String getString(ContentResolver resolver, String name) {
        // Other names go to the per-user lookup for user 0, so this overload and the one below
        // answer alike.
        return Settings.Secure.ANDROID_ID.equals(name) ? ANDROID_ID : ShadowSettings.ShadowSecure.getStringForUser(resolver, name, 0);
    }

    @Implementation
    protected static String getStringForUser(ContentResolver resolver, String name, int userHandle) {
        return Settings.Secure.ANDROID_ID.equals(name) ? ANDROID_ID : ShadowSettings.ShadowSecure.getStringForUser(resolver, name, userHandle);
    }
}
