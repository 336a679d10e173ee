/*
 * Feeds the album screen a fake media provider and checks the album list, the photo grid it
 * filters, the photo handed to the crop screen, and that the banner survives a pause and resume.
 * The provider answers every query with the same four rows, so the full list and each album view
 * all come from that one fixed set.
 */
package wpap.poster.maker.style.popart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListAdapter;

import java.io.File;

import model.PhoneAlbumInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ActivityAlbumTest {

    /** MediaStore with four image rows: two in "Camera", one in "Screenshots", one without a bucket. */
    public static class Media extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Row values fill the caller's projection by position, so the activity's query must
            // ask for exactly three columns; MatrixCursor.addRow throws on any other count.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"Camera", "/sdcard/DCIM/a.jpg", "1"});
            c.addRow(new Object[]{"Screenshots", "/sdcard/Pictures/b.jpg", "2"});
            c.addRow(new Object[]{null, "/sdcard/loose.jpg", "3"});
            c.addRow(new Object[]{"Camera", "/sdcard/DCIM/c.jpg", "4"});
            return c;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void listsAlbumsFiltersAndHandsThePhotoToCrop() {
        // "media" is the MediaStore authority, so the activity's queries reach this provider.
        Robolectric.buildContentProvider(Media.class).create("media");
        ActivityAlbum activity = Robolectric.buildActivity(ActivityAlbum.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // Three of the four rows appear: the row with a null bucket is left out of the grid as
        // well as the album list.
        assertEquals(3, activity.mGvPhoto.getAdapter().getCount());
        ListAdapter albums = activity.mLvAlbumList.getAdapter();
        assertEquals(3, albums.getCount());
        String[] names = {"All photos", "Camera", "Screenshots"};
        int[] counts = {3, 2, 1};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((PhoneAlbumInfo) albums.getItem(i)).name);
            assertEquals(counts[i], ((PhoneAlbumInfo) albums.getItem(i)).count);
        }

        // Position 1 is the first real album, after "All photos".
        activity.mLvAlbumList.performItemClick(activity.mLvAlbumList, 1, 1);
        assertEquals("Camera", activity.mTvAlbumName.getText().toString());
        assertEquals(2, activity.mGvPhoto.getAdapter().getCount());

        // Position 1 within Camera is c.jpg, because the rows keep cursor order and a.jpg comes
        // first.
        activity.mGvPhoto.performItemClick(activity.mGvPhoto, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityCrop.class.getName(), started.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File("/sdcard/DCIM/c.jpg")), started.getData());
        assertNull(started.getExtras());
    }

    @Test
    public void theBannerIsBackAfterEachResume() {
        Robolectric.buildContentProvider(Media.class).create("media");
        ActivityController<ActivityAlbum> controller = Robolectric.buildActivity(ActivityAlbum.class).setup();
        // Cycling pause and resume must put the banner back without leaving a second copy in the
        // container.
        controller.pause().resume();
        ActivityAlbum activity = controller.get();
        assertEquals(1, activity.mLlAdsContainer.getChildCount());
        assertSame(activity.bannerAdView, activity.mLlAdsContainer.getChildAt(0));
    }
}
