/*
 * Shows a saved poster file full screen with an optional banner ad, and lets the user share it or
 * leave. onCreate binds the views, reads the file path and parent-screen code from the launch
 * extras, loads the file with Glide and classifies it as image or video from its extension.
 * onUIControl's share branch later uses that classification to pick the MIME type. onResume hides
 * or loads the banner based on purchase flags in the app's shared preferences and on remote config
 * strings. onBackPressed, also reached from the back control, keeps a stored launch counter that
 * decides whether leaving is replaced by a rating dialog.
 */
package wpap.poster.maker.style.popart.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.billing.AdLoadListener;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Locale;

import app.dialog.DialogHolder;

import font.FontCache;

import wpap.poster.maker.style.popart.R;

public final class ActivityDisplay extends AppCompatActivity {

    /**
     * Value of the parent_act extra meaning the caller was the main screen; a missing extra also
     * reads as 0, so this is the default.
     */
    public static final int ACT_MAIN = 0;

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_back)
    public TextView mTvBack;
    @BindView(R.id.tv_share)
    public TextView mTvShare;
    @BindView(R.id.iv_display_image)
    public ImageView mIvDisplayImage;
    @BindView(R.id.ll_ads_container)
    public LinearLayout mLlAdsContainer;

    public AdView adView;

    public String filePath;
    /**
     * mediaType holds IMAGE or VIDEO once a path is parsed and keeps its default 0, which is
     * IMAGE, when no path arrives.
     */
    public int mediaType, parentAct;

    private static final int IMAGE = 0;
    private static final int VIDEO = 1;

    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    /**
     * Mirrors the stored count_start_pref value and is reloaded from preferences at the start of
     * every onBackPressed.
     */
    public int startCount;
    /**
     * Rating meaning none has been stored; it is also the default when rating_pref is absent.
     */
    private final int NONE_VALUE = 0;

    @Override
    public final void onBackPressed() {
        Intrinsics.checkNotNull(prefs);
        startCount = prefs.getInt("count_start_pref", 0);

        Intrinsics.checkNotNull(prefs);
        int rating = prefs.getInt("rating_pref", NONE_VALUE);

        // Leaving is allowed when a rating exists or the counter is 1 to 3; otherwise the dialog
        // shows. With no rating, a count of 0 or 4 shows the dialog, while 2 navigates.
        if (rating != NONE_VALUE || (startCount != 0 && startCount <= 3)) {
            if (parentAct == ACT_MAIN) {
                Intent intent = new Intent(ActivityDisplay.this, ActivityMain.class);
                // CLEAR_TOP reuses an existing main screen instance and drops the activities above
                // it instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                finish();
            }
        } else {
            new DialogHolder(this).show();
        }

        // The counter advances on every press, whichever branch ran, and commit writes it
        // synchronously before returning.
        startCount++;
        Intrinsics.checkNotNull(prefsEditor);
        prefsEditor.putInt("count_start_pref", startCount);
        Intrinsics.checkNotNull(prefsEditor);
        prefsEditor.commit();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_display);

        // Binding must run before mTvBack and mIvDisplayImage are used below, or those fields are
        // still null.
        ButterKnife.bind(this);
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        Intrinsics.checkNotNull(prefs);
        prefsEditor = prefs.edit();

        Bundle bundle = getIntent().getExtras();

        // Without extras, filePath stays null, the back label keeps its layout text and nothing is
        // loaded.
        if (bundle != null) {
            filePath = bundle.getString("display_file_path");

            if (filePath != null) {
                String path = filePath;
                String extension;
                // a query string is cut off; only a three-letter extension after the last dot counts
                try {
                    if (path.contains("?")) {
                        path = path.substring(0, path.indexOf("?"));
                    }
                    int dotIndex = path.lastIndexOf(".");
                    if (dotIndex > 0 && dotIndex == path.length() - 4) {
                        extension = path.substring(dotIndex + 1).toLowerCase(Locale.getDefault());
                    } else {
                        extension = "";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    extension = "";
                }
                // Any extension other than jpg counts as video. For example, "/x/a.jpg?v=2" trims
                // to "/x/a.jpg" with its dot at length minus 4, so it is IMAGE. "/x/a.jpeg" has
                // its dot at length minus 5, so it is VIDEO.
                mediaType = !Intrinsics.areEqual(extension, "jpg") ? VIDEO : IMAGE;
            }

            parentAct = bundle.getInt("parent_act");
            if (parentAct == ACT_MAIN) {
                mTvBack.setText("HOME");
            } else {
                mTvBack.setText("BACK");
            }

            Glide.with(this).load(filePath).fitCenter().into(mIvDisplayImage);
        }

        FontCache.applyFont(mTvTitle, "Poppins-Bold.ttf");

        FontCache.applyFont(mTvBack, "Poppins-Bold.ttf");

        FontCache.applyFont(mTvShare, "Poppins-Bold.ttf");

    }

    @Override
    public final void onResume() {
        super.onResume();
        // sticky immersive full screen: status and navigation bars hidden
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Banners are suppressed when either purchase flag is set or either remote config key is
        // exactly "0".
        if (getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("sku_premium", false)
                || getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("sku_remove_ads", false) ||
                FirebaseRemoteConfig.getInstance().getString("show_banner_ads").equals("0") ||
                FirebaseRemoteConfig.getInstance().getString("show_banner_display_screen").equals("0")) {
            getLlAdsContainer().setVisibility(View.GONE);
        } else {
            getLlAdsContainer().setVisibility(View.VISIBLE);

            // The AdView is built and added to the container once per activity instance, and later
            // resumes reuse it.
            if (adView == null) {
                adView = new AdView(this);
                adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                Intrinsics.checkNotNull(adView);
                adView.setAdSize(AdSize.BANNER);
                getLlAdsContainer().addView(adView);
            }
            if (adView != null) {
                adView.setVisibility(View.VISIBLE);
            }
            AdLoadListener billingCallback = new AdLoadListener();
            // The ad SDK is set up and a fresh request is loaded on every resume while banners
            // are allowed.
            MobileAds.initialize(this, billingCallback);
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adReq = builder.build();
            Intrinsics.checkNotNull(adView);
            adView.loadAd(adReq);
        }

    }

    public final LinearLayout getLlAdsContainer() {
        return mLlAdsContainer;
    }

    public final void onUIControl(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Routes through onBackPressed, so this tap also advances the launch counter and
                // may show the rating dialog.
                onBackPressed();
                break;
            case R.id.ll_share:
                // The extra holds the file's content Uri from the FileProvider, and only the MIME
                // type and chooser title depend on mediaType.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                // Needs a non-null filePath. The authority must match a provider declared for the
                // app, and the file must lie under that provider's configured paths, or
                // getUriForFile throws IllegalArgumentException.
                Uri fileUri = FileProvider.getUriForFile(this, "wpap.poster.maker.style.popart.provider", new File(filePath));
                String title;
                if (mediaType == IMAGE) {
                    shareIntent.setType("image/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    // The grant lets the receiving app read the content Uri.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    title = "Share image using ...";
                } else {
                    shareIntent.setType("video/*");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    title = "Share video using ...";
                }

                // The chooser carries the title picked above and lets the user choose the
                // receiving app.
                startActivity(Intent.createChooser(shareIntent, title));
                break;
        }
    }
}
