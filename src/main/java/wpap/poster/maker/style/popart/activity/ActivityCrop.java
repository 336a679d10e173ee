/*
 * Takes an image from the share-stream extra or the intent data and finishes at once when there is
 * none. Images whose URI begins with one content-provider prefix are first copied into private
 * storage. The URI in use is stored in the shared ActivityBase.imageState, and ImageLayoutListener
 * starts an ImageSaveTask once the crop view has its laid-out size. One thumbnail row per
 * FilterCatalog entry is added to the filter list with that filter as its click handler. onResume
 * shows a banner ad unless a purchase flag is set or remote config turns it off.
 */
package wpap.poster.maker.style.popart.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import imaging.ImageLoader;
import imaging.LoadRequest;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import app.crop.CropListener;
import app.crop.Filter;
import crop.FilterCatalog;
import app.crop.ImageSaveTask;
import app.crop.ImageState;

import font.FontCache;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import wpap.poster.maker.style.popart.R;

public class ActivityCrop extends ActivityBase implements CropListener {

    /**
     * Created on the first onResume that shows ads and reused on later resumes, so only one banner
     * is ever added to the container.
     */
    public AdView adView;

    /**
     * Waits for a layout pass so the image view has a real width and height, then starts an
     * ImageSaveTask with the larger side capped at 1080. A 1440x720 view gives 1080 and an 800x600
     * view gives 800. The listener removes itself after its first call, so the task starts only
     * once.
     */
    public final class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public final ActivityCrop activity;
        public final Uri imageUri;

        public ImageLayoutListener(ActivityCrop activity, Uri imageUri) {
            this.activity = activity;
            this.imageUri = imageUri;
        }

        @Override
        public final void onGlobalLayout() {
            int maxSize = Math.max(mCImageView.getWidth(), mCImageView.getHeight());
            new ImageSaveTask(activity, imageUri, maxSize > 1080 ? 1080 : maxSize, activity).execute();
            ActivityCrop.this.mCImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @BindView(R.id.btn_next)
    public Button mBtnNext;

    @BindView(R.id.transformation_list)
    public LinearLayout filterList;

    @BindView(R.id.loading_panel)
    public ViewGroup loadingPanel;

    @BindView(R.id.tv_back)
    public TextView mTvBack;

    @BindView(R.id.ll_ads_container)
    public LinearLayout mLlAdsContainer;

    @Override
    public final void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.activity_crop);
        ButterKnife.bind(this);
        System.gc();
        Uri uriImage = null;
        // When any extras bundle exists, only the share-stream extra is read. If that key is
        // absent, uriImage stays null and the activity finishes even when the intent also carries
        // data.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            uriImage = (Uri) extras.get("android.intent.extra.STREAM");
        } else {
            uriImage = getIntent().getData();
        }
        if (uriImage == null) {
            finish();
        } else {
            FileOutputStream ostream = null;
            boolean copied = false;
            // Images from this provider are copied into a private file in 1024-byte chunks, and
            // the copy's file URI is used from then on, once the copy is whole. Each copy
            // overwrites the previous one.
            if (uriImage.toString().startsWith("content://com.google.android.apps.photos")) {
                try {
                    InputStream istream = getContentResolver().openInputStream(uriImage);
                    if (istream != null) {
                        try {
                            ostream = openFileOutput("original_image_temp.jpg", MODE_PRIVATE);
                            byte[] buffer = new byte[1024];
                            while (true) {
                                int count = istream.read(buffer);
                                if (count == -1) {
                                    break;
                                }
                                ostream.write(buffer, 0, count);
                            }
                            copied = true;
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        // Both streams are closed whether or not the copy succeeded, and a failure
                        // while closing is only printed.
                        if (ostream != null) {
                            try {
                                ostream.close();
                            } catch (IOException e2) {
                                e2.printStackTrace();
                            }
                        }
                        try {
                            istream.close();
                        } catch (IOException e3) {
                            e3.printStackTrace();
                        }
                    }
                    if (copied) {
                        uriImage = Uri.fromFile(getFileStreamPath("original_image_temp.jpg"));
                    }
                } catch (FileNotFoundException e) {
                    // the original uri is kept when the image cannot be opened
                }
            }
            // reads the font cache's shared static map
            HashMap<String, Typeface> typefaces = FontCache.cache;
            FontCache.applyFont(mBtnNext, "Poppins-Bold.ttf");
            FontCache.applyFont(mTvBack, "Poppins-Bold.ttf");
            mCImageView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageLayoutListener(this, uriImage));
            // A new ImageState replaces the shared static one on every create, which drops state
            // from an earlier image. It records the URI actually used, which is the temporary copy
            // when one was made.
            ActivityBase.imageState = new ImageState();
            ActivityBase.imageState.imageUri = uriImage;
            // inflate with attach set to true returns the parent rather than the new row, so the
            // row is taken as the list's last child. The filter then receives this activity and
            // its row view, becomes the row's click listener, and has its icon loaded from a file:
            // path into the row's image.
            for (Filter filter : FilterCatalog.filters) {
                View viewThumb = getLayoutInflater().inflate(R.layout.transformation_item, (ViewGroup) filterList, true);
                viewThumb = filterList.getChildAt(filterList.getChildCount() - 1);
                filter.activity = this;
                filter.view = viewThumb;
                viewThumb.setOnClickListener(filter);
                ImageLoader imageLoader = ImageLoader.getInstance();
                String path = "file:" + filter.iconPath;
                LoadRequest request;
                if (path == null) {
                    request = new LoadRequest(imageLoader, null);
                } else {
                    if (path.trim().length() == 0) {
                        throw new IllegalArgumentException("Path must not be empty.");
                    }
                    request = new LoadRequest(imageLoader, Uri.parse(path));
                }
                // The same drawable is shown while the icon loads and when the load fails.
                request.placeholderResId = R.drawable.ic_timer;
                request.errorResId = R.drawable.ic_timer;
                request.into((ImageView) viewThumb.findViewById(R.id.transformation_img), null);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Ads stay hidden when either the sku_premium or the sku_remove_ads preference is true, or
        // when the show_banner_ads remote config string equals "0"; any other value shows the
        // banner.
        boolean purchased = getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("sku_premium", false)
                ? true : getSharedPreferences(getPackageName(), MODE_PRIVATE).getBoolean("sku_remove_ads", false);
        if (purchased || FirebaseRemoteConfig.getInstance().getString("show_banner_ads").equals("0")) {
            mLlAdsContainer.setVisibility(View.GONE);
        } else {
            mLlAdsContainer.setVisibility(View.VISIBLE);
            if (adView == null) {
                adView = new AdView(this);
                adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
                adView.setAdSize(AdSize.BANNER);
                mLlAdsContainer.addView(adView);
            }
            if (adView != null)
                adView.setVisibility(View.VISIBLE);
            // Mobile Ads is initialized and a new ad request is loaded on every resume that shows
            // the banner.
            MobileAds.initialize(this, null);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
    }

    /**
     * Applies the filter through ActivityBase.applyFilter with the clicked view, opens
     * ActivityEdit, and finishes, so pressing back in the edit screen does not return here.
     */
    public void goToFilters(View view) {
        applyFilter(view);
        Intent intent = new Intent(this, ActivityEdit.class);
        startActivity(intent);
        finish();
    }

    public void onBackTransformation(View actionView) {
        finish();
    }

    @Override
    public final void onPointDown(float x, float y) {
    }

    @Override
    public final void onPointMove(float x, float y) {
    }

    @Override
    public final void onPointUp(float x, float y) {
    }

    @Override
    public final void onMultiTouch() {
    }

    @Override
    public final void refreshImage() {
        mCImageView.surfaceView.requestRender();
    }
}
