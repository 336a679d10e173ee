/*
 * Drives the camera screen with granted permissions and mounted storage, checking capture into the
 * picture folder and the hand-off to cropping, failure once the camera is stopped, the torch
 * button hiding on the front lens, and pinch zoom. Camera results arrive through
 * PendingResultExecutor and then as main-looper callbacks, so each action is followed by settle
 * before its effects are checked.
 */
package wpap.poster.maker.style.popart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import wpap.poster.maker.style.popart.util.PictureFolder;

import device.PendingResultExecutor;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import wpap.poster.maker.style.popart.AppStartTest;
import wpap.poster.maker.style.popart.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityCameraTest {

    private ActivityController<ActivityCamera> open() throws Exception {
        // The picture folder is on external storage only when the state reads "mounted", which is
        // where the assertions below look for capture.jpg.
        ShadowEnvironment.setExternalStorageState("mounted");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ActivityController<ActivityCamera> controller = Robolectric.buildActivity(ActivityCamera.class).setup();
        settle();
        return controller;
    }

    /** Waits for the camera's pending values, then runs the callbacks they posted. */
    private static void settle() throws Exception {
        // get() blocks until the no-op task has run; idling the main looper afterwards runs the
        // callbacks that earlier tasks posted.
        PendingResultExecutor.executor.submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void captureSavesThePhotoAndOpensCropWithIt() throws Exception {
        ActivityCamera camera = open().get();
        AppStartTest.saveScreen(camera, new File("target/camera-screen.png"));
        // A stale crop.jpg is planted so the test can check that a capture deletes it.
        File oldCrop = new File(PictureFolder.get(), "crop.jpg");
        assertTrue(oldCrop.createNewFile());
        camera.findViewById(R.id.iv_capture).performClick();
        settle();
        File capture = new File(PictureFolder.get(), "capture.jpg");
        byte[] jpeg = Files.readAllBytes(capture.toPath());
        // The capture must decode as an image, not merely exist.
        assertNotNull(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
        assertFalse(oldCrop.exists());
        Intent next = shadowOf(camera).getNextStartedActivity();
        assertEquals(ActivityCrop.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(capture), next.getData());
        assertNull(next.getExtras());
    }

    @Test
    public void failedCaptureIsLoggedAndOpensNothing() throws Exception {
        // Stopping the activity before the click makes the capture fail, which must only be
        // logged.
        ActivityCamera camera = open().stop().get();
        camera.findViewById(R.id.iv_capture).performClick();
        settle();
        assertFalse(new File(PictureFolder.get(), "capture.jpg").exists());
        assertNull(shadowOf(camera).getNextStartedActivity());
        // The "Camera error" log tag is the only sign of the failure the test reads.
        assertFalse(ShadowLog.getLogsForTag("Camera error").isEmpty());
    }

    @Test
    public void flipHidesTheTorchOnTheFrontLens() throws Exception {
        ActivityCamera camera = open().get();
        assertEquals(View.VISIBLE, camera.mIvFlip.getVisibility());
        assertEquals(View.VISIBLE, camera.getFlashView().getVisibility());
        camera.mIvFlip.performClick();
        settle();
        assertEquals(View.INVISIBLE, camera.getFlashView().getVisibility());
        // A second flip returns to the back lens and the torch button shows again.
        camera.mIvFlip.performClick();
        settle();
        assertEquals(View.VISIBLE, camera.getFlashView().getVisibility());
    }

    @Test
    public void pinchZoomShowsTheRatioReached() throws Exception {
        ActivityCamera camera = open().get();
        View focus = camera.getFocusView();
        // The fingers start 400 px apart; the first move widens that to 500 px, the span from
        // which the next move's scale is measured.
        touch(focus, MotionEvent.ACTION_DOWN, 200);
        touch(focus, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200, 600);
        touch(focus, MotionEvent.ACTION_MOVE, 150, 650);
        // span 500 to 750: scale 1.5, zoom level 0.5, step 5 of 10, ratio 250 / 10
        touch(focus, MotionEvent.ACTION_MOVE, 25, 775);
        assertEquals("25", camera.mTvZoom.getText().toString());
    }

    /**
     * Builds one event with pointer ids 0 to n-1 at the given x positions on a fixed y of 300,
     * every pointer a finger and the source a touchscreen.
     */
    private static void touch(View view, int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 300;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }
}
