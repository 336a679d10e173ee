/*
 * Drives ActivityGallery under Robolectric against a picture folder seeded with three JPEG files
 * and one PNG file. setUp writes the files out of name order before the activity is built, so the
 * gallery has to find and sort them itself. The tests check the listed order, that a plain tap
 * opens ActivityDisplay, and that a long-press selection followed by the delete dialog removes
 * only the chosen files.
 */
package wpap.poster.maker.style.popart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import wpap.poster.maker.style.popart.util.PictureFolder;

import app.dialog.CancelDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivityGalleryTest {
    private File a, b, c;
    private ActivityGallery activity;

    @Before
    public void setUp() throws IOException {
        // Set before PictureFolder.get runs and before the activity is built, so both see external
        // storage reported as mounted.
        ShadowEnvironment.setExternalStorageState("mounted");
        File dir = PictureFolder.get();
        // The write order is c, a, d, b, which is not name order, so the first test proves the
        // gallery sorts by name; d.png is never kept because only the JPEGs should be listed.
        c = write(dir, "c.jpg");
        a = write(dir, "a.jpg");
        write(dir, "d.png");
        b = write(dir, "b.jpg");
        activity = Robolectric.buildActivity(ActivityGallery.class).setup().get();
        // Drains the main looper so work posted while the activity loads has run before a test
        // reads photos or view holders.
        idle();
    }

    private static File write(File dir, String name) throws IOException {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[]{1, 2, 3});
        }
        return f;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View item(int position) {
        // Works only for positions the RecyclerView has laid out; an unbound position gives a null
        // holder and this line then throws a NullPointerException.
        return activity.mRvPhoto.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsJpegsByNameAndOpensOne() {
        // The count is three, not four, because d.png is left out, and the order a, b, c follows
        // the file names rather than the write order c, a, b.
        assertEquals(3, activity.photos.size());
        assertEquals(a.getPath(), activity.photos.get(0).path);
        assertEquals(b.getPath(), activity.photos.get(1).path);
        assertEquals(c.getPath(), activity.photos.get(2).path);

        item(1).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityDisplay.class.getName(), started.getComponent().getClassName());
        assertEquals(b.getPath(), started.getStringExtra("display_file_path"));
        // The gallery must pass 1 as parent_act; the default here is 0, so a missing extra fails
        // the check.
        assertEquals(1, started.getIntExtra("parent_act", 0));
    }

    @Test
    public void deletesExactlyTheSelectedPhotos() {
        item(1).performClick(); // a browse tap first: b must not be deleted later
        idle();
        // The long press on a starts selection, and the tap on c that follows adds c to it instead
        // of opening it; idling after each click lets its posted work finish first.
        item(0).performLongClick();
        idle();
        item(2).performClick();
        idle();

        activity.findViewById(wpap.poster.maker.style.popart.R.id.tv_delete).performClick();
        CancelDialog dialog = (CancelDialog) ShadowDialog.getLatestDialog();
        // Cancel must close the dialog and leave all three files on disk.
        dialog.cancelView.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(a.exists() && b.exists() && c.exists());

        activity.findViewById(wpap.poster.maker.style.popart.R.id.tv_delete).performClick();
        dialog = (CancelDialog) ShadowDialog.getLatestDialog();
        dialog.okView.performClick();
        // Confirm removes a and c only, so one photo remains and the bottom bar ends up GONE.
        assertFalse(a.exists() || c.exists());
        assertTrue(b.exists());
        assertEquals(1, activity.photos.size());
        assertEquals(View.GONE, activity.getLlBottomBar().getVisibility());
    }
}
