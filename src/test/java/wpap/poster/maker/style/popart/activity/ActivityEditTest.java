/*
 * Reaches the editor through the crop screen's Next with the generated photo, then checks its
 * stored palette, picking a colour for a swatch, the size dialog, and the export of a watermarked
 * JPEG that opens in the display screen. Colours are kept in the package's SharedPreferences as
 * separate red, green and blue floats under PREF_PARAM_ keys, which assertColorStored reads back.
 * Glide is torn down after each test because the crop screen loads through it.
 */
package wpap.poster.maker.style.popart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileInputStream;

import app.dialog.ColorPickerDialog;
import app.dialog.QualityDialog;
import wpap.poster.maker.style.popart.AppStartTest;
import wpap.poster.maker.style.popart.R;
import wpap.poster.maker.style.popart.util.PictureFolder;

@RunWith(RobolectricTestRunner.class)
public class ActivityEditTest {

    /** The editor as the transform screen's Next opens it, with the test's photo. */
    static ActivityEdit open() throws Exception {
        // The crop screen fills imageState and starts the editor; its started intent is replayed
        // into a fresh ActivityEdit.
        ActivityCrop crop = ActivityCropTest.open(new Intent().setData(ActivityCropTest.writePhoto()));
        crop.findViewById(R.id.btn_next).performClick();
        ActivityEdit edit = Robolectric.buildActivity(ActivityEdit.class, shadowOf(crop).getNextStartedActivity()).setup().get();
        // Idling runs whatever the editor posted during setup before the test reads its state.
        shadowOf(Looper.getMainLooper()).idle();
        return edit;
    }

    static SharedPreferences prefs(ActivityEdit edit) {
        return edit.getSharedPreferences(edit.getPackageName(), 0);
    }

    static void assertColorStored(SharedPreferences prefs, String key, int color) {
        // The -1 default fails any missing key, since stored channels run from 0 to 255, and the
        // delta of 0 demands the exact channel value.
        assertEquals(Color.red(color), prefs.getFloat("PREF_PARAM_" + key + "_R", -1), 0);
        assertEquals(Color.green(color), prefs.getFloat("PREF_PARAM_" + key + "_G", -1), 0);
        assertEquals(Color.blue(color), prefs.getFloat("PREF_PARAM_" + key + "_B", -1), 0);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void opensWithARandomPaletteStored() throws Exception {
        ActivityEdit edit = open();
        SharedPreferences prefs = prefs(edit);
        for (int i = 0; i < 4; i++) {
            assertColorStored(prefs, "COLOR_" + (i + 1), edit.mColorParameter[i].color);
        }
        // The border colour comes from index 3 of the second parameter set.
        assertColorStored(prefs, "COLOR_BORDER", edit.mColorParameter2[3].color);
        assertEquals(4, prefs.getInt("PREF_PARAM_NUM", 0));
        int strip = prefs.getInt("PREF_PARAM_FLAG_STRIP", 0);
        assertTrue(strip >= 1 && strip <= 4);
        edit.findViewById(R.id.rl_contrast).performClick();
        AppStartTest.saveScreen(edit, new File("target/edit-screen.png"));
    }

    @Test
    public void aPickedProModeColourLandsInItsSwatchAndPreference() throws Exception {
        ActivityEdit edit = open();
        // a tapped colour in the border's bar becomes the selection
        edit.findViewById(R.id.rl_border).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The last laid-out child of the colour selector stands in for the swatch a user taps; its
        // adapter position is what the adapter must then report as selected.
        View swatch = edit.getColorSelector().getChildAt(edit.getColorSelector().getChildCount() - 1);
        int position = edit.getColorSelector().getChildAdapterPosition(swatch);
        assertNotEquals(12, position);
        swatch.performClick();
        assertEquals(position, edit.getMColorAdapter().getSelectedPosition());
        edit.findViewById(R.id.rl_color2_pro_mode).performClick();
        ColorPickerDialog picker = (ColorPickerDialog) ShadowDialog.getLatestDialog();
        // a resized wheel draws its ring at the new size only
        picker.colorPicker.layout(0, 0, 800, 800);
        picker.colorPicker.layout(0, 0, 400, 400);
        RectF ring = new RectF();
        picker.colorPicker.leftHalfPath.computeBounds(ring, true);
        assertEquals(picker.colorPicker.outerRect.top, ring.top, 0.5f);
        assertEquals(picker.colorPicker.outerRect.bottom, ring.bottom, 0.5f);
        picker.colorPicker.setColor(0xFF336699);
        // The colour is read back from the wheel, so the checks below use what the wheel holds
        // rather than the value passed to setColor.
        int color = picker.colorPicker.getColor();
        picker.okButton.performClick();
        assertFalse(picker.isShowing());
        // The swatch is tinted with SRC_ATOP, which keeps the swatch's shape and paints the chosen
        // colour over it.
        assertEquals(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP), edit.mBzimgvColor2ProMode.getColorFilter());
        assertColorStored(prefs(edit), "COLOR_2", color);
    }

    @Test
    public void doneAsksTheSizeAndHighNeedsTheStore() throws Exception {
        ActivityEdit edit = open();
        edit.findViewById(R.id.ll_done).performClick();
        QualityDialog sizes = (QualityDialog) ShadowDialog.getLatestDialog();
        assertTrue(sizes.isShowing());
        // Choosing high sets index 1 and sends the user to the store screen instead of exporting.
        sizes.highLayout.performClick();
        assertEquals(1, sizes.selected);
        assertEquals(ActivityStore.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void exportWritesAWatermarkedJpegAndOpensIt() throws Exception {
        ShadowEnvironment.setExternalStorageState("mounted");
        ActivityEdit edit = open();
        edit.findViewById(R.id.ll_done).performClick();
        ((QualityDialog) ShadowDialog.getLatestDialog()).okView.performClick();
        // peekNextStartedActivity leaves the intent queued, so the poll does not consume it before
        // it is read below.
        ActivityCropTest.waitUntil(() -> shadowOf(edit).peekNextStartedActivity() != null);
        Intent display = shadowOf(edit).getNextStartedActivity();
        assertEquals(ActivityDisplay.class.getName(), display.getComponent().getClassName());
        // 0 marks the editor as the opener, the value the display screen's back route tells apart.
        assertEquals(0, display.getIntExtra("parent_act", -1));
        File file = new File(display.getStringExtra("display_file_path"));
        assertEquals(new File(PictureFolder.get(), file.getName()), file);
        assertTrue(file.getName().matches("\\d{8}_\\d{6}\\.jpg"));
        // Medium size: three quarters of the 1200x1600 photo; the logo is a sixth of the width.
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(file));
        assertEquals(900, saved.getWidth());
        assertEquals(1200, saved.getHeight());
        // 900 / 12 is 75, so the sampled point is 825, 1125: 75 px in from the right and bottom
        // edges, half of the 150 px logo width; a strongly red pixel there shows the logo was
        // drawn.
        int logo = saved.getPixel(900 - 900 / 12, 1200 - 900 / 12);
        assertTrue(Color.red(logo) > 200 && Color.green(logo) < 100);
    }
}
