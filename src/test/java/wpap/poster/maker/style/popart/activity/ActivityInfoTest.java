/*
 * Checks ActivityInfo: the version line, the intents that its share, feedback and rate rows start,
 * and that the ad container is hidden once the remove-ads purchase flag is stored.
 */
package wpap.poster.maker.style.popart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import wpap.poster.maker.style.popart.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityInfoTest {

    @Test
    public void showsVersionAndOffersShareFeedbackAndRating() {
        ActivityInfo activity = Robolectric.buildActivity(ActivityInfo.class).setup().get();
        // The expected text is hard-coded, so any change to the displayed version string must be
        // mirrored here.
        assertEquals("App version (2.6)", activity.mTvAppInfo.getText().toString());

        activity.mTvShareThisApp.performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the store page link built from the runtime package name, so the check
        // holds for any package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                share.getStringExtra(Intent.EXTRA_TEXT));

        activity.mTvSendFeedback.performClick();
        // Feedback goes through a chooser titled Send Email that wraps the real intent, so the
        // action and the mailto scheme are read from the wrapped EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Send Email", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());

        activity.mTvRateThisApp.performClick();
        // Rating opens a dialog instead of starting an activity; finding rb_rating in it confirms
        // the dialog uses the rating layout.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rb_rating));
    }

    @Test
    public void noAdSlotOnceAdsAreRemoved() {
        Context app = RuntimeEnvironment.getApplication();
        // The flag is written with commit, which is synchronous, into the preferences file named
        // after the package, and the activity is built afterwards, so onCreate already sees it.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("sku_remove_ads", true).commit();
        ActivityInfo activity = Robolectric.buildActivity(ActivityInfo.class).setup().get();
        assertEquals(View.GONE, activity.getRlAdsContainer().getVisibility());
    }
}
