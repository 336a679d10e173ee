package app.billing;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** Listener for the ad SDK's initialisation; the screens need nothing from it. */
public final class AdLoadListener implements OnInitializationCompleteListener {
    @Override
    public void onInitializationComplete(Object status) {
    }
}
