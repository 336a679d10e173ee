package wpap.poster.maker.style.popart.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import wpap.poster.maker.style.popart.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityPermissionTest {

    private ActivityPermission start() {
        return Robolectric.buildActivity(ActivityPermission.class).setup().get();
    }

    @Test
    public void showsTheAppNameAndCountsTheShow() {
        ActivityPermission activity = start();
        assertEquals("Allow PopArt to access your photos", ((TextView) activity.findViewById(R.id.txt_title_permission)).getText().toString());
        start();
        assertEquals(2, activity.getSharedPreferences(activity.getPackageName(), 0).getInt("PREF_PRE_PERMISSION", 0));
    }

    @Test
    public void rejectGoesOnToMain() {
        ActivityPermission activity = start();
        activity.findViewById(R.id.tv_reject).performClick();
        assertEquals(ActivityMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allowAsksForPhotosAndGoesOnWhenAnswered() {
        ActivityPermission activity = start();
        activity.findViewById(R.id.tv_allow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[] {"android.permission.READ_MEDIA_IMAGES"}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertEquals(ActivityMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
