package app.nativead;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google's native-ad template view (not served here): a frame that holds the ad it is
 * given. Under the AdMob stand-in no ad ever arrives, so it stays empty.
 */
public final class NativeTemplateView extends FrameLayout {

    private h4.b_2 nativeAd;

    public NativeTemplateView(Context context) {
        super(context);
    }

    public void setNativeAd(h4.b_2 nativeAd) {
        this.nativeAd = nativeAd;
    }
}
