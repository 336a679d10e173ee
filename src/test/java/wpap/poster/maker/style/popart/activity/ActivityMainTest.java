/*
 * Exercises ActivityMain's home buttons and its permission gate. With camera and media permissions
 * granted, each of the five buttons starts its screen directly. Without them, the gallery button
 * requests READ_MEDIA_IMAGES, and the result callback decides whether ActivityGallery opens,
 * showing a toast either way. A last test checks that the ad container stays visible while the
 * native ad frame is GONE when no ad arrives.
 */
package wpap.poster.maker.style.popart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import wpap.poster.maker.style.popart.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    private ActivityMain open() {
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Idling lets work posted during setup run before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    @Test
    public void buttonsOpenTheirScreensOnceGranted() {
        // Granted before the activity is built, so no button goes down the permission-request
        // path.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        ActivityMain main = open();
        // buttons and screens are parallel arrays, and index i of one pairs with index i of the
        // other, so both must keep the same order and length.
        int[] buttons = {R.id.ll_import_photo, R.id.ll_camera, R.id.ll_gallery, R.id.rl_info, R.id.rl_store};
        Class<?>[] screens = {ActivityAlbum.class, ActivityCamera.class, ActivityGallery.class, ActivityInfo.class, ActivityStore.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void missingPermissionIsAskedAndItsAnswerDecides() {
        ActivityMain main = open();
        main.findViewById(R.id.ll_gallery).performClick();
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        // Cleared so that the null check after the denial proves the denial started nothing.
        shadowOf(main).clearNextStartedActivities();

        main.onRequestPermissionsResult(main.storageRequestCode, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Storage Permission Denied", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // Granting first makes the permission state agree with the GRANTED result passed in next.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        main.onRequestPermissionsResult(main.storageRequestCode, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Storage Permission Granted", ShadowToast.getTextOfLatestToast());
        assertEquals(ActivityGallery.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adSlotIsHiddenWhenNoAdCanBeHad() {
        ActivityMain main = open();
        // The slot's container stays visible while the native ad frame inside it is GONE.
        assertEquals(View.VISIBLE, main.findViewById(R.id.rl_ads_container).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fl_gg_native_ads).getVisibility());
    }
}
