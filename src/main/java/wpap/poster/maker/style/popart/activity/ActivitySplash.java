/*
 * Shows the splash layout, then, after splashDelay milliseconds, runs a DeferredAction built with
 * code 1 and this activity on the main thread.
 */
package wpap.poster.maker.style.popart.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;


import systemui.SystemUiHelper;

import androidx.appcompat.app.AppCompatActivity;

import wpap.poster.maker.style.popart.R;

public final class ActivitySplash extends AppCompatActivity {

    public static final int DEFAULT_CODE = 0;
    public final int splashDelay = 1000; // milli-second

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        new Handler(getMainLooper()).postDelayed(new DeferredAction(1, this), splashDelay);
    }

    @Override
    public final void onDestroy() {
        // The decor view goes to SystemUiHelper.releaseViews before super.onDestroy, while the
        // window is still attached.
        View decorView = getWindow().getDecorView();
        SystemUiHelper.releaseViews(decorView);
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
