/*
 * Runs the about screen: version text, rate, share and feedback actions, and a native ad. onCreate
 * binds the views, fills in the version name and applies fonts. onResume reapplies full-screen
 * mode and shows or hides the native ad on each return, and onUIControl handles taps by view id.
 * The ad goes through a shared NativeAdManager, which either binds an ad it already holds or has a
 * load task queued on the ad frame.
 */
package wpap.poster.maker.style.popart.activity;

import app.nativead.NativeAdManager;

import ui.NativeAdBinding;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import store.LoadNativeAdTask;

import app.dialog.DialogHolder;

import androidx.appcompat.app.AppCompatActivity;

import font.FontCache;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import wpap.poster.maker.style.popart.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ActivityInfo extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    @BindView(R.id.fl_gg_native_ads)
    public FrameLayout mFlGgNativeAds;
    @BindView(R.id.rl_ads_container)
    public RelativeLayout mRlAdsContainer;
    @BindView(R.id.tv_app_info)
    public TextView mTvAppInfo;
    @BindView(R.id.tv_back)
    public TextView mTvBack;
    @BindView(R.id.tv_rate_this_app)
    public TextView mTvRateThisApp;
    @BindView(R.id.tv_send_feedback)
    public TextView mTvSendFeedback;
    @BindView(R.id.tv_share_this_app)
    public TextView mTvShareThisApp;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    /**
     * If an unbound view is found null, creation ends with an UninitializedPropertyAccessException
     * naming that field.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(3);
        setContentView(R.layout.activity_info);
        ButterKnife.bind(this);
        // The version comes from the installed package info and is shown as App version (x) for
        // versionName x. If the package lookup fails, the stack trace is printed and the text
        // keeps its layout value.
        try {
            String str = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            TextView textView = this.mTvAppInfo;
            if (textView != null) {
                StringBuilder append = new StringBuilder().append("App version (");
                textView.setText(append.append(str).append(')').toString());
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mTvAppInfo");
                throw null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The title and back texts get the bold face, and the four body texts get the light face.
        HashMap<String, Typeface> fontCache = FontCache.cache;
        TextView textView2 = this.mTvTitle;
        if (textView2 != null) {
            FontCache.applyFont(textView2, "Poppins-Bold.ttf");
            TextView textView3 = this.mTvBack;
            if (textView3 != null) {
                FontCache.applyFont(textView3, "Poppins-Bold.ttf");
                TextView textView4 = this.mTvAppInfo;
                if (textView4 != null) {
                    FontCache.applyFont(textView4, "Poppins-Light.ttf");
                    TextView textView5 = this.mTvRateThisApp;
                    if (textView5 != null) {
                        FontCache.applyFont(textView5, "Poppins-Light.ttf");
                        TextView textView6 = this.mTvShareThisApp;
                        if (textView6 != null) {
                            FontCache.applyFont(textView6, "Poppins-Light.ttf");
                            TextView textView7 = this.mTvSendFeedback;
                            if (textView7 != null) {
                                FontCache.applyFont(textView7, "Poppins-Light.ttf");
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("mTvSendFeedback");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("mTvShareThisApp");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mTvRateThisApp");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvAppInfo");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mTvBack");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mTvTitle");
            throw null;
        }
    }

    /**
     * Reapplies the immersive flags on each resume. The ad is hidden when either purchase flag is
     * stored, or when either native-ad remote-config key reads "0"; these keys differ from the
     * banner keys of the gallery screen.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "this.window");
        // Immersive full-screen mode with hidden system bars
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (getSharedPreferences(getPackageName(), 0).getBoolean("sku_premium", false) || getSharedPreferences(getPackageName(), 0).getBoolean("sku_remove_ads", false) || FirebaseRemoteConfig.getInstance().getString("show_native_ads").equals("0") || FirebaseRemoteConfig.getInstance().getString("show_native_info_screen").equals("0")) {
            getRlAdsContainer().setVisibility(View.GONE);
            return;
        }
        getRlAdsContainer().setVisibility(View.VISIBLE);
        // Any exception in the ad step is caught and dropped, which leaves the container visible
        // and possibly empty instead of ending the screen.
        try {
            // NativeAdManager is a lazily created shared instance, and setting its nativeAdView
            // records this screen's binding on it.
            NativeAdManager instance = (NativeAdManager) NativeAdManager.lazyInstance.getValue();
            FrameLayout frameLayout = this.mFlGgNativeAds;
            if (frameLayout != null) {
                NativeAdBinding nativeAdView = new NativeAdBinding(frameLayout);
                instance.nativeAdView = nativeAdView;
                // A ready ad is bound straight away. Otherwise LoadNativeAdTask is queued with
                // post, so it runs later on the UI thread.
                if (instance.getValidNativeAd() != null) {
                    instance.bindToView(this, nativeAdView);
                } else {
                    FrameLayout frameLayout2 = this.mFlGgNativeAds;
                    if (frameLayout2 != null) {
                        frameLayout2.post(new LoadNativeAdTask(instance, this, nativeAdView));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mFlGgNativeAds");
                        throw null;
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mFlGgNativeAds");
                throw null;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dispatches taps by view id; ids not listed do nothing.
     */
    public final void onUIControl(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        switch (view.getId()) {
            case R.id.ll_back:
                super.onBackPressed();
                return;
            case R.id.tv_rate_this_app:
                // The rating dialog is shown only while the activity is alive, since showing a
                // dialog on a finishing or destroyed activity can fail.
                if (!this.isFinishing() && !this.isDestroyed()) {
                    new DialogHolder(this).show();
                }
                return;
            case R.id.tv_send_feedback:
                // SENDTO with a mailto URI limits handlers to email apps. The body records the
                // manufacturer, model, product and Android release ahead of the user's own text.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setType("text/plain");
                intent.setData(Uri.parse("mailto:support@app.example"));
                intent.putExtra("android.intent.extra.SUBJECT", getResources().getString(R.string.app_name) + " question");
                StringBuilder append = new StringBuilder().append("Hi, I am using app ");
                intent.putExtra("android.intent.extra.TEXT", append.append("PopArt").append(" on ").append(Build.MANUFACTURER).append(' ').append(Build.MODEL).append(' ').append(Build.PRODUCT).append(", Android ").append(Build.VERSION.RELEASE).append(".My Query:").toString());
                // If starting the chooser throws ActivityNotFoundException, a short toast says
                // that no email client is installed.
                try {
                    startActivity(Intent.createChooser(intent, "Send Email"));
                    return;
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(this, "There are no email clients installed", 0).show();
                    return;
                }
            case R.id.tv_share_this_app:
                // Shares a store listing link built from this package name as plain text.
                String packageName = getPackageName();
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.SEND");
                intent2.putExtra("android.intent.extra.SUBJECT", "Share this app to your friend");
                intent2.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=" + packageName);
                intent2.setType("text/plain");
                startActivity(intent2);
                return;
            default:
                return;
        }
    }

    public final RelativeLayout getRlAdsContainer() {
        RelativeLayout relativeLayout = this.mRlAdsContainer;
        if (relativeLayout != null) {
            return relativeLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRlAdsContainer");
        throw null;
    }
}
