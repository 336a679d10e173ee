/*
 * Starts the app the way the launcher does and checks each hand-off: the Application instance and
 * its remote-config defaults, the launcher intent resolving to the splash screen, the splash timer
 * opening the home screen, and the home screen's random image. saveScreen renders any activity's
 * window to a PNG file and is reused by the other screen tests.
 */
package wpap.poster.maker.style.popart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import wpap.poster.maker.style.popart.activity.ActivityMain;
import wpap.poster.maker.style.popart.activity.ActivitySplash;

/**
 * Starts the app as Android does: the manifest's Application, then its launcher activity, whose
 * looper runs until the home screen opens. The home screen is saved as target/screen.png (the
 * README's start command runs this test).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherShowsSplashThenHomeWithRemoteConfigDefaults() throws Exception {
        // Robolectric creates the manifest's Application before the test body runs, so the static
        // instance and the remote-config defaults are already in place here.
        ApplicationDelegate app = (ApplicationDelegate) RuntimeEnvironment.getApplication();
        assertEquals(app, ApplicationDelegate.instance);
        assertEquals("1", FirebaseRemoteConfig.getInstance().getString("show_native_ads"));
        assertEquals(7L, FirebaseRemoteConfig.getInstance().getLong("s_n_o_in"));
        assertNotNull(ApplicationDelegate.androidId);

        // Resolving through the package manager tests the manifest's launcher filter instead of
        // naming the splash class directly.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(launch, 0);
        assertEquals(ActivitySplash.class.getName(), launcher.activityInfo.name);

        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, launch).setup().get();
        assertEquals(1, ((ViewGroup) splash.findViewById(android.R.id.content)).getChildCount());
        // Nothing may start during setup; the home screen comes only from the delayed post that
        // advancing the paused main looper by one second releases.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(ActivityMain.class.getName(), home.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // The splash's own intent is replayed, so the home screen gets exactly what was sent; the
        // idle after setup runs work it posted, such as filling iv_random.
        ActivityMain main = Robolectric.buildActivity(ActivityMain.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) main.findViewById(R.id.iv_random)).getDrawable());
        saveScreen(main, new File("target/screen.png"));
    }

    /**
     * Draws the decor view into an ARGB bitmap of its laid-out size and writes it as a lossless
     * PNG; the window must already be measured, since a zero width or height makes createBitmap
     * throw.
     */
    public static void saveScreen(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
