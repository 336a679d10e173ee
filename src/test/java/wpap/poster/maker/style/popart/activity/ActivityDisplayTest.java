/*
 * Opens the finished-poster screen on a small file in the picture folder and checks the rating
 * prompt on back, what each rating does, the route back to the home screen, and the content URI
 * used for sharing. Rating state lives in the SharedPreferences named after the package, which
 * pref reads and one test writes beforehand; "parent_act" tells the screen which screen opened it,
 * and back behaves differently for 0 and 1.
 */
package wpap.poster.maker.style.popart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.widget.RatingBar;

import wpap.poster.maker.style.popart.util.PictureFolder;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import wpap.poster.maker.style.popart.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityDisplayTest {
    /**
     * Four bytes are enough content for the share test's size check; nothing here decodes the
     * image.
     */
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9};
    private File poster;

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState("mounted");
        // A device has one storage root; the host keeps the public folders apart from it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        // The name has the eight digits, underscore, six digits shape that the editor's export
        // writes.
        poster = new File(PictureFolder.get(), "20240101_120000.jpg");
        try (FileOutputStream out = new FileOutputStream(poster)) {
            out.write(JPEG);
        }
    }

    private ActivityDisplay open(int parent) {
        // The screen takes the poster's path and the opener code as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityDisplay.class)
                .putExtra("display_file_path", poster.getPath()).putExtra("parent_act", parent);
        return Robolectric.buildActivity(ActivityDisplay.class, intent).setup().get();
    }

    private static int pref(String key) {
        Context app = RuntimeEnvironment.getApplication();
        // Missing keys read as 0, so 0 means never counted or never rated.
        return app.getSharedPreferences(app.getPackageName(), 0).getInt(key, 0);
    }

    private static RatingBar ratingBar() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Fails first if the latest dialog is not showing, so a missing prompt is reported here
        // rather than as a null view later.
        return dialog.findViewById(R.id.rb_rating);
    }

    @Test
    public void firstBackAsksForARatingAndFiveStarsOpenTheStore() {
        ActivityDisplay activity = open(1);
        // The first back only counts the visit and shows the rating dialog instead of closing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(1, pref("count_start_pref"));

        // Setting the rating fires the bar's change listener just as a tap would.
        ratingBar().setRating(5f);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
        assertEquals(1, pref("rating_pref"));
        // Five stars open the store listing, record the rating and dismiss the dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // With a rating stored, back now closes the screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void twoStarsThankTheUser() {
        ActivityDisplay activity = open(1);
        activity.onBackPressed();
        ratingBar().setRating(2f);
        // A low rating shows a thank-you toast and opens nothing.
        assertEquals(activity.getString(R.string.thank_for_rating), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backFromTheEditorGoesHomeOnceRated() {
        Context app = RuntimeEnvironment.getApplication();
        // commit() writes synchronously before the activity starts, so the screen sees the stored
        // rating at once.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putInt("rating_pref", 1).commit();
        ActivityDisplay activity = open(0);
        // Opened from the editor (0), back goes to the home screen with CLEAR_TOP, dropping the
        // screens above it.
        activity.onBackPressed();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void sharesAContentUriOfThePoster() throws Exception {
        ActivityDisplay activity = open(1);
        activity.findViewById(R.id.ll_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The send intent is wrapped in a chooser and carries a content URI, not a file path.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // Querying that URI through the resolver must report the poster's own name and byte
        // length.
        try (Cursor file = activity.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(poster.getName(), file.getString(file.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(poster.length(), file.getLong(file.getColumnIndex(OpenableColumns.SIZE)));
        }
    }
}
