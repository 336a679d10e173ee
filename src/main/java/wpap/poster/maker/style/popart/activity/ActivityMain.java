/*
 * Runs the app's home screen. It loads the native library when constructed, binds its views, calls
 * the native getMat methods once per creation and styles the text with bundled fonts. On every
 * resume it picks a random sample picture and decides whether to show a native ad. Taps go through
 * onUIControl, which opens the album, camera, gallery, info or store screen. The three photo
 * screens first need runtime permissions, so the chosen one is remembered in pendingDestination
 * and opened from onRequestPermissionsResult once the permission state allows it, and a static
 * field exposes the live instance until it is destroyed.
 */
package wpap.poster.maker.style.popart.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.nativead.NativeAdManager;

import androidx.appcompat.app.AppCompatActivity;

import store.LoadNativeAdTask;

import ui.NativeAdBinding;

import androidx.core.content.PermissionChecker;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.random.Random;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import font.FontCache;

import wpap.poster.maker.style.popart.R;

public final class ActivityMain extends AppCompatActivity {

    /**
     * Request codes passed to requestPermissions and matched in onRequestPermissionsResult to pick
     * the toast text; the camera code is 1 and the storage code 2, so the two results can be told
     * apart.
     */
    public final int cameraRequestCode = 1;
    public final int storageRequestCode = 2;
    /**
     * Overwritten by every onCreate, so it holds the most recently created instance until it is
     * destroyed.
     */
    public static ActivityMain currentInstance;
    /**
     * Recomputed on every onResume from the two purchase flags in shared preferences; true
     * collapses the ad container.
     */
    public boolean adsDisabled;
    /**
     * Written by onUIControl before any permission check and read after the permission dialog to
     * decide which screen to open; the info and store taps leave it unchanged.
     */
    public int pendingDestination = -1; // -1: none, 0: album, 1: camera, 2: gallery
    /**
     * Filled by ButterKnife.bind in onCreate, so these views are null until onCreate has called
     * setContentView and bind.
     */
    @BindView(R.id.rl_ads_container) public RelativeLayout mRlAdsContainer;
    @BindView(R.id.fl_gg_native_ads) public FrameLayout mFlGgNativeAds;
    @BindView(R.id.iv_random) public ImageView mIvRandom;
    @BindView(R.id.tv_brand1) public TextView mTvBrand1;
    @BindView(R.id.tv_brand2) public TextView mTvBrand2;
    @BindView(R.id.tv_import_photo) public TextView mTvImportPhoto;
    @BindView(R.id.tv_gallery) public TextView mTvGallery;
    @BindView(R.id.tv_camera) public TextView mTvCamera;

    /**
     * Loading native-lib at construction makes the native methods below callable from onCreate
     * onward; if the library cannot be loaded, an UnsatisfiedLinkError is thrown and the activity
     * is never created.
     */
    public ActivityMain() {
        System.loadLibrary("native-lib");
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView, because it looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);

        System.gc();

        // Save a static instance of this activity
        currentInstance = this;

        /* Call into the native library */
        getMatL(
                getMatM(),
                getMatH(),
                getMat1(),
                getMatA(),
                getMatE(),
                getMatAI(),
                getMatAB(),
                getMatEN()
        );

        /* set font */
        FontCache.applyFont(mTvBrand1, "Poppins-Bold.ttf");
        // Both brand lines and the three button labels get a font by file name; the second brand
        // line is the only one in the light weight.
        FontCache.applyFont(mTvBrand2, "Poppins-Light.ttf");
        FontCache.applyFont(mTvImportPhoto, "Poppins-Bold.ttf");
        FontCache.applyFont(mTvGallery, "Poppins-Bold.ttf");
        FontCache.applyFont(mTvCamera, "Poppins-Bold.ttf");
    }

    @Override
    public final void onResume() {
        super.onResume();

        // immersive sticky fullscreen with hidden navigation
        Window window = getWindow();
        // Set on every resume rather than once, so the full-screen, hidden-navigation flags are
        // applied again each time this screen returns to the front.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        /* set random image for home */
        int random = RangesKt.random(new IntRange(0, 9), Random.Default);
        // IntRange(0, 9) is inclusive, so the name runs from sample_0 to sample_9; a draw of 4
        // looks up the drawable named sample_4.
        int drawableId = getResources().getIdentifier("sample_" + random, "drawable", getPackageName());
        // getIdentifier gives 0 for a name with no resource, and getDrawable then throws
        // Resources.NotFoundException, so all ten sample drawables must exist.
        mIvRandom.setImageDrawable(getResources().getDrawable(drawableId, getTheme()));

        // Either purchase flag turns ads off; the second preference is read only when the first is
        // false, and both default to false when absent.
        adsDisabled = getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("sku_premium", false);
        if (!adsDisabled) {
            adsDisabled = getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("sku_remove_ads", false);
        }

        // The ad shows only when no purchase disabled it and neither remote-config key is exactly
        // "0"; any other value of either key leaves ads on.
        if (!adsDisabled && !FirebaseRemoteConfig.getInstance().getString("show_native_ads").equals("0") && !FirebaseRemoteConfig.getInstance().getString("show_native_main_screen").equals("0")) {
            getAdsContainer().setVisibility(View.VISIBLE);

            try {
                // Any exception while getting the manager or binding is caught and printed, so an
                // ad failure leaves the container visible but does not stop the resume.
                NativeAdManager adManager = (NativeAdManager) NativeAdManager.lazyInstance.getValue();
                NativeAdBinding nativeAdView = new NativeAdBinding(mFlGgNativeAds);
                // The view holder is stored on the manager before either branch, so a later load
                // can bind into this screen's frame.
                adManager.nativeAdView = nativeAdView;
                // A cached valid ad binds at once; otherwise a load task is posted onto the
                // frame's message queue and runs only after this resume returns.
                if (adManager.getValidNativeAd() != null) {
                    adManager.bindToView(null, nativeAdView);
                } else {
                    mFlGgNativeAds.post(new LoadNativeAdTask(adManager, this, nativeAdView));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // GONE rather than INVISIBLE, so the container takes no space when ads are off.
            getAdsContainer().setVisibility(View.GONE);
        }
    }

    public final RelativeLayout getAdsContainer() {
        return mRlAdsContainer;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A destroyed screen is not kept alive through the static field.
        if (currentInstance == this) {
            currentInstance = null;
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Shared click handler keyed on the tapped view's id; each branch either returns early to wait
     * for a permission or sets intent, and the single startActivity at the end runs only after a
     * break.
     */
    public final void onUIControl(View view) {
        Intent intent;
        switch (view.getId()) {
            // The camera needs the camera permission plus image access: READ_MEDIA_IMAGES from API
            // 33 (TIRAMISU) on, WRITE_EXTERNAL_STORAGE below it. If either one is missing, both
            // are requested together and nothing opens yet.
            case R.id.ll_camera:
                pendingDestination = 1;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED ||
                            PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES}, cameraRequestCode);
                        return;
                    }
                } else {
                    if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                    {
                        requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, cameraRequestCode);
                        return;
                    }
                }
                intent = new Intent(this, ActivityCamera.class);
                break;
            // Gallery and album use the same check: READ_MEDIA_IMAGES alone on API 33 and up, both
            // external-storage permissions below, requested under the storage code.
            case R.id.ll_gallery:
                pendingDestination = 2;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)
                    {
                        requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, storageRequestCode);
                        return;
                    }
                } else {
                    if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                            PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, storageRequestCode);
                        return;
                    }
                }
                intent = new Intent(this, ActivityGallery.class);
                break;
            case R.id.ll_import_photo:
                pendingDestination = 0;
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED)
                    {
                        requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES}, storageRequestCode);
                        return;
                    }
                } else {
                    if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                    PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    {
                        requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, storageRequestCode);
                        return;
                    }
                }
                intent = new Intent(this, ActivityAlbum.class);
                break;
            // Info and store open without any permission check.
            case R.id.rl_info:
                intent = new Intent(this, ActivityInfo.class);
                break;
            case R.id.rl_store:
                intent = new Intent(this, ActivityStore.class);
                break;
            // An unknown id returns, so no screen is started.
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first grant result sets the toast text: CAMERA for the camera request, and
        // READ_MEDIA_IMAGES or WRITE_EXTERNAL_STORAGE for the storage request, depending on API
        // level. An empty result array counts as denied.
        if (requestCode == cameraRequestCode) {
            String message = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ?
                    "Camera Permission Granted" : "Camera Permission Denied";
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        } else if (requestCode == storageRequestCode) {
            String message = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ?
                    "Storage Permission Granted" : "Storage Permission Denied";
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }

        // Recheck specific permissions based on pending destination
        if (pendingDestination == 0) { // Album
            // Rather than trusting grantResults, each branch asks for the current permission state
            // and opens its screen only when every permission that onUIControl required is now
            // held, so a partial grant opens nothing.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, ActivityAlbum.class);
                    startActivity(intent);
                }
            } else {
                if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, ActivityAlbum.class);
                    startActivity(intent);
                }
            }
        }
        if (pendingDestination == 1) { // Camera
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED &&
                        PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, ActivityCamera.class);
                    startActivity(intent);
                }
            } else {
                if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        PermissionChecker.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(this, ActivityCamera.class);
                    startActivity(intent);
                }
            }
        }
        // Gallery uses early returns instead of a nested if, with the same effect: the screen
        // opens only when all needed permissions are granted.
        if (pendingDestination == 2) { // Gallery
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            } else {
                if (PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                        PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
            }
            Intent intent = new Intent(this, ActivityGallery.class);
            startActivity(intent);
        }
    }

    /**
     * Resolved from native-lib, which the constructor loads; onCreate passes the results of the
     * other eight getters to getMatL and discards its return value.
     */
    public final native String getMat1();
    public final native String getMatA();
    public final native String getMatAB();
    public final native String getMatAI();
    public final native String getMatE();
    public final native String getMatEN();
    public final native String getMatH();
    public final native String getMatL(String matM, String matH, String mat1, String matA, String matE, String matAI, String matAB, String matEN);
    public final native String getMatM();
    public final native void YUVtoRBGA(byte[] yuv420sp, int width, int height, int[] out);
}
