/*
 * Opens the crop screen on a generated portrait photo and checks loading, sizing, the filter
 * strip, the undo and redo history, the square crop, two-finger tracking and the hand-off to the
 * editor. The loaded image and its history live in ActivityBase.imageState, a static shared by the
 * screens, so tests read results there rather than from views. Photo and thumbnail loading run off
 * the main thread, so waitUntil polls while idling the looper.
 */
package wpap.poster.maker.style.popart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import app.crop.RotateFilter;
import app.crop.CropAreaFilter;
import app.crop.Filter;
import app.crop.NoOpFilter;
import crop.FilterCatalog;
import wpap.poster.maker.style.popart.AppStartTest;
import wpap.poster.maker.style.popart.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityCropTest {

    /** A 1600x1200 JPEG whose EXIF says "turn 90 degrees", so it shows as portrait. */
    static Uri writePhoto() throws Exception {
        // The file sits in the app's cache directory and is rewritten on each call, so every test
        // gets the same photo.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        Bitmap bitmap = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The orientation tag is written after compression because Bitmap.compress writes no EXIF
        // data; saveAttributes then rewrites the file in place.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return Uri.fromFile(file);
    }

    /** Opens the screen and waits for the photo to load. */
    static ActivityCrop open(Intent intent) throws Exception {
        ActivityCrop crop = Robolectric.buildActivity(ActivityCrop.class, intent).setup().get();
        // The loading panel leaves the visible state once the bitmap is ready.
        waitUntil(() -> crop.loadingPanel.getVisibility() != View.VISIBLE);
        return crop;
    }

    /** Runs the main looper for up to 10 s until the background work it waits for is done. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms make the 10 s cap; on timeout the loop just ends, leaving the
        // caller's assertions to fail.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down keeps one test's requests and
        // caches from reaching the next.
        Glide.tearDown();
    }

    @Test
    public void loadsThePhotoTurnedAndSizedToTheView() throws Exception {
        Uri uri = writePhoto();
        ActivityCrop crop = open(new Intent().setData(uri));
        Bitmap image = ActivityBase.imageState.currentBitmap;
        // The expected height is the view's longer side capped at 1080; for a 1080x1500 view the
        // cap gives 1080, and 1081 is also accepted.
        int longer = Math.min(1080, Math.max(crop.mCImageView.getWidth(), crop.mCImageView.getHeight()));
        assertEquals(View.GONE, crop.loadingPanel.getVisibility());
        assertTrue(image.getHeight() > image.getWidth());
        assertTrue(image.getHeight() == longer || image.getHeight() == longer + 1);
        assertEquals(0, image.getWidth() % 2);
        assertEquals(uri, ActivityBase.imageState.imageUri);
        // Before any filter is applied, the current and original bitmaps are the same object.
        assertTrue(ActivityBase.imageState.originalBitmap == image);
        assertEquals(FilterCatalog.filters.size(), crop.filterList.getChildCount());
        // each thumbnail shows its picture; the screen is saved before and after scrolling to the last
        for (int i = 0; i < crop.filterList.getChildCount(); i++) {
            ImageView thumb = crop.filterList.getChildAt(i).findViewById(R.id.transformation_img);
            waitUntil(() -> thumb.getDrawable() != null);
            assertNotNull(thumb.getDrawable());
        }
        AppStartTest.saveScreen(crop, new File("target/crop-screen.png"));
        // The last catalog filter is chosen and the strip scrolled fully right, so the second
        // screenshot records the state after choosing it.
        crop.filterList.getChildAt(FilterCatalog.filters.size() - 1).performClick();
        ((HorizontalScrollView) crop.filterList.getParent()).fullScroll(View.FOCUS_RIGHT);
        shadowOf(Looper.getMainLooper()).idle();
        AppStartTest.saveScreen(crop, new File("target/crop-screen-straighten.png"));
    }

    @Test
    public void aSharedPhotoOpensTheSameWayAndNoPhotoCloses() throws Exception {
        Uri uri = writePhoto();
        // A photo shared with ACTION_SEND arrives in EXTRA_STREAM instead of the intent's data.
        ActivityCrop crop = open(new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uri));
        assertEquals(uri, ActivityBase.imageState.imageUri);
        assertEquals(View.GONE, crop.loadingPanel.getVisibility());
        // An intent with neither data nor a stream makes the screen finish during setup.
        assertTrue(Robolectric.buildActivity(ActivityCrop.class, new Intent()).setup().get().isFinishing());
    }

    @Test
    public void rotateGoesOnTheHistoryAndTurnsTheImage() throws Exception {
        ActivityCrop crop = open(new Intent().setData(writePhoto()));
        Bitmap before = ActivityBase.imageState.currentBitmap;
        // A filter pushed onto redo beforehand lets the test check that a new action clears it.
        ActivityBase.imageState.history.redoStack.push(FilterCatalog.filters.get(0));
        // The strip's children follow catalog order, so the catalog index finds the rotate button.
        crop.filterList.getChildAt(FilterCatalog.filters.indexOf(rotate())).performClick();
        Filter applied = ActivityBase.imageState.history.undoStack.peek();
        assertEquals(1, ActivityBase.imageState.history.undoStack.size());
        assertTrue(applied instanceof RotateFilter);
        // History must hold a copy rather than the catalog's own instance.
        assertNotSame(rotate(), applied);
        assertTrue(ActivityBase.imageState.history.redoStack.isEmpty());
        // A quarter turn swaps the sides: an image 1080 high and 810 wide becomes 810 high and
        // 1080 wide.
        assertEquals(before.getHeight(), ActivityBase.imageState.currentBitmap.getWidth());
        assertEquals(before.getWidth(), ActivityBase.imageState.currentBitmap.getHeight());
    }

    @Test
    public void squareCropGoesOnTheHistoryAndANoOpFilterLeavesIt() throws Exception {
        ActivityCrop crop = open(new Intent().setData(writePhoto()));
        // Child 1 is taken to be the square crop; the cast fails if the catalog order puts
        // something else there.
        crop.filterList.getChildAt(1).performClick();
        CropAreaFilter square = (CropAreaFilter) crop.currentFilter;
        crop.inlineControlsLayout.findViewById(R.id.imgv_apply).performClick();
        RectF frame = ((CropAreaFilter) ActivityBase.imageState.history.undoStack.peek()).cropRect;
        // A positive top and bottom show the stored frame was filled in rather than left all zero.
        assertTrue(frame.top > 0 && frame.bottom > 0);
        Bitmap cropped = ActivityBase.imageState.currentBitmap;
        // Rounding may leave the two sides one pixel apart.
        assertTrue(Math.abs(cropped.getWidth() - cropped.getHeight()) <= 1);
        // a copy made once the overlay is gone keeps the frame
        assertEquals(frame, ((CropAreaFilter) square.copy()).cropRect);

        // The no-op filter is built with a null argument and given the activity directly,
        // bypassing the strip.
        NoOpFilter noOp = new NoOpFilter(null);
        noOp.activity = crop;
        noOp.onClick(null);
        assertEquals(View.VISIBLE, crop.mCImageView.getVisibility());
        crop.inlineControlsLayout.findViewById(R.id.imgv_apply).performClick();
        // Applying it adds nothing to history, which still holds only the square crop, and hides
        // the crop view it showed.
        assertEquals(1, ActivityBase.imageState.history.undoStack.size());
        assertEquals(View.INVISIBLE, crop.mCImageView.getVisibility());
    }

    @Test
    public void aFingerPutDownAfterTheFirstLiftsTurnsOn() throws Exception {
        ActivityCrop crop = open(new Intent().setData(writePhoto()));
        // Pointer 0 goes down and pointer 1 joins; the action index 0 lifts pointer 0, pointer 2
        // joins at index 1, and after the move the tracker must hold 1 as first and 2 as second.
        touch(crop.mCImageView, MotionEvent.ACTION_DOWN, 0);
        touch(crop.mCImageView, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 1);
        touch(crop.mCImageView, MotionEvent.ACTION_POINTER_UP, 0, 1);
        touch(crop.mCImageView, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 1, 2);
        touch(crop.mCImageView, MotionEvent.ACTION_MOVE, 1, 2);
        assertEquals(1, crop.mCImageView.gestureTracker.firstPointerId);
        assertEquals(2, crop.mCImageView.gestureTracker.secondPointerId);
    }

    /** One touch event with the given pointer ids, each finger 200 px right of the last. */
    private static void touch(View view, int action, int... ids) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[ids.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
        for (int i = 0; i < ids.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = ids[i];
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = 100 + 200 * ids[i];
            coords[i].y = 300;
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, ids.length, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }

    @Test
    public void nextOpensTheEditorAndCloses() throws Exception {
        ActivityCrop crop = open(new Intent().setData(writePhoto()));
        // The photo is already in imageState, so Next only has to start the editor and finish.
        crop.findViewById(R.id.btn_next).performClick();
        assertEquals(ActivityEdit.class.getName(), shadowOf(crop).getNextStartedActivity().getComponent().getClassName());
        assertTrue(crop.isFinishing());
    }

    /**
     * Finds the catalog's RotateFilter, or null when it has none.
     */
    static Filter rotate() {
        for (Filter filter : FilterCatalog.filters) {
            if (filter instanceof RotateFilter) {
                return filter;
            }
        }
        return null;
    }
}
