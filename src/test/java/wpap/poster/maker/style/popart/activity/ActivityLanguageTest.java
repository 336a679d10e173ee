/*
 * Opens ActivityLanguage and checks that its list offers English as the only entry, and that
 * Continue stores en under the key language, starts ActivityMain and finishes the activity.
 */
package wpap.poster.maker.style.popart.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wpap.poster.maker.style.popart.R;

@RunWith(RobolectricTestRunner.class)
public class ActivityLanguageTest {

    @Test
    public void listsLanguagesAndContinueKeepsTheChoice() {
        ActivityLanguage activity = Robolectric.buildActivity(ActivityLanguage.class).setup().get();
        // Idling lets the RecyclerView lay out its rows before they are counted; child 0 is cast
        // to TextView, so each row must be a bare TextView.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.rcv_language);
        assertEquals(1, list.getChildCount());
        assertEquals("English", ((TextView) list.getChildAt(0)).getText().toString());

        activity.findViewById(R.id.tv_continue).performClick();
        assertEquals("en", activity.getSharedPreferences(activity.getPackageName(), 0).getString("language", null));
        assertEquals(ActivityMain.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
