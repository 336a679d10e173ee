/*
 * Builds a photo picker from the device's image store. onCreate queries every non-GIF image,
 * newest first, and groups the rows by bucket name into an album list whose first entry is an
 * all-photos total. Both lists go to AlbumLayoutUpdater, and the grid and album list get their
 * click listeners. onUIControl opens and closes the album panel and handles the back tap. onResume
 * turns on immersive mode and shows a banner ad unless a purchase flag or Remote Config turns it
 * off. ButterKnife must bind the views before any of them is used.
 */
package wpap.poster.maker.style.popart.activity;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.webkit.MimeTypeMap;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.billing.AdLoadListener;
import app.billing.AlbumFilterClickListener;
import app.billing.AlbumLayoutUpdater;
import app.billing.AlbumPhotoClickListener;

import androidx.appcompat.app.AppCompatActivity;

import adapter.PhotoAdapter;

import model.PhoneAlbumInfo;
import model.PhonePhoto;

import font.FontCache;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import kotlin.jvm.internal.Intrinsics;

import wpap.poster.maker.style.popart.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActivityAlbum extends AppCompatActivity {

    public ArrayList<PhonePhoto> photoList;
    public ArrayList<PhonePhoto> albumList;
    public PhotoAdapter albumListAdapter;
    public static final int NO_INDEX = 0;
    /**
     * Created on the first resume that shows ads, then reused by every later resume of this
     * instance.
     */
    public AdView bannerAdView;

    /**
     * ButterKnife.bind in onCreate fills these fields through ActivityAlbum_ViewBinding, and each
     * id is required by that binding.
     */
    @BindView(R.id.gv_photo)
    public GridView mGvPhoto;
    @BindView(R.id.iv_arrow)
    public ImageView mIvArrow;
    @BindView(R.id.ll_ads_container)
    public LinearLayout mLlAdsContainer;
    @BindView(R.id.lv_album_list)
    public ListView mLvAlbumList;
    @BindView(R.id.rl_album_list)
    public RelativeLayout mRlAlbumList;
    @BindView(R.id.tv_album_name)
    public TextView mTvAlbumName;
    @BindView(R.id.tv_back)
    public TextView mTvBack;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        boolean z;
        super.onResume();

        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "this.window");
        View decorView = window.getDecorView();
        // Reapplied on every resume because the system clears these flags when the window loses
        // focus.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Ads are switched off when either sku_premium or sku_remove_ads is true in the
        // preferences file named after the package, so z is true if either flag is set.
        if (!getSharedPreferences(getPackageName(), 0).getBoolean("sku_premium", false)) {
            if (getSharedPreferences(getPackageName(), 0).getBoolean("sku_remove_ads", false))
                z = true;
            else
                z = false;
        } else {
            z = true;
        }

        // Remote Config can turn banners off for the whole app (show_banner_ads) or for this
        // screen only (show_banner_album_screen), and only the exact value "0" does so.
        if (z || FirebaseRemoteConfig.getInstance().getString("show_banner_ads").equals("0")
                || FirebaseRemoteConfig.getInstance().getString("show_banner_album_screen").equals("0")) {

            getAdsContainer().setVisibility(View.GONE);
        } else {
            getAdsContainer().setVisibility(View.VISIBLE);
            // The container is emptied first so the reused AdView, whose only parent is this
            // container, can be added again without already having a parent.
            getAdsContainer().removeAllViews();

            // The AdView is created once per activity instance and put back into the emptied
            // container on every resume; only a new request is issued each time.
            if (bannerAdView == null) {
                bannerAdView = new AdView(this);
                bannerAdView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                AdSize adSize = AdSize.BANNER;
                BaseAdView adView = bannerAdView;
                Intrinsics.checkNotNull(adView);
                adView.setAdSize(adSize);
            }
            getAdsContainer().addView(bannerAdView);
            View view = bannerAdView;
            if (view != null)
                view.setVisibility(View.VISIBLE);

            AdLoadListener adLoadListener = new AdLoadListener();
            // Initialization runs again on each resume that shows the banner, with AdLoadListener
            // as its callback, and the ad request is issued right after it.
            MobileAds.initialize(this, adLoadListener);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            BaseAdView adView2 = bannerAdView;
            Intrinsics.checkNotNull(adView2);
            adView2.loadAd(adRequest);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);

        // Binding has to follow setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        System.gc();

        photoList = new ArrayList<>();
        albumList = new ArrayList<>();

        AlbumLayoutUpdater albumLayoutUpdater = new AlbumLayoutUpdater(this);
        ArrayList<PhonePhoto> photos = new ArrayList<>();
        ArrayList<PhoneAlbumInfo> albums = new ArrayList<>();

        String albums_str = getString(R.string.album_list_all_photos);
        Intrinsics.checkNotNullExpressionValue(albums_str, "context.getString(R.string.album_list_all_photos)");
        // Index 0 is the all-photos entry, which gains one for each accepted row and so ends as
        // the total.
        albums.add(new PhoneAlbumInfo(albums_str, 0));

        String[] projection = {"bucket_display_name", "_data", "_id"};
        String gifMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("gif");

        // GIFs are excluded by MIME type and rows are sorted by date taken, newest first, so
        // photos keeps that order.
        Cursor query = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "mime_type!=?", new String[]{gifMimeType}, "datetaken DESC");
        if (query != null && query.getCount() > 0) {
            if (query.moveToFirst()) {
                int bucketColumn = query.getColumnIndex("bucket_display_name");
                int dataColumn = query.getColumnIndex("_data");
                int idColumn = query.getColumnIndex("_id");
                do {
                    String bucketName = query.getString(bucketColumn);
                    // Rows with no bucket name are skipped entirely and count toward no album.
                    if (bucketName != null) {
                        String path = query.getString(dataColumn);
                        // A non-numeric _id would throw NumberFormatException here and stop
                        // onCreate.
                        int id = Integer.parseInt(query.getString(idColumn));
                        PhonePhoto photo = new PhonePhoto();
                        photo.bucketName = bucketName;
                        photo.path = path;
                        int albumIndex = -1;
                        // A linear search by name means albums keep the order of first appearance,
                        // for example rows Camera, Screenshots, Camera give [all 3, Camera 2,
                        // Screenshots 1].
                        for (int i = 0; i < albums.size(); i++) {
                            PhoneAlbumInfo album = albums.get(i);
                            if (album != null && album.name != null && Intrinsics.areEqual(album.name, bucketName)) {
                                albumIndex = i;
                                break;
                            }
                        }
                        if (albumIndex >= 0) {
                            PhoneAlbumInfo album2 = albums.get(albumIndex);
                            Intrinsics.checkNotNull(album2);
                            album2.count++;
                        } else {
                            albums.add(new PhoneAlbumInfo(bucketName, 1));
                        }
                        PhoneAlbumInfo album2 = albums.get(0);
                        Intrinsics.checkNotNull(album2);
                        album2.count++;
                        photos.add(photo);
                    }
                } while (query.moveToNext());
            }
            // populate is only reached when the cursor has at least one row, so with no images the
            // grid and list stay as inflated.
            query.close();
            albumLayoutUpdater.populate(photos, albums);
        } else if (query != null) {
            query.close();
        }

        GridView gridView = this.mGvPhoto;
        if (gridView != null) {
            gridView.setOnItemClickListener(new AlbumPhotoClickListener(this));
            ListView listView = this.mLvAlbumList;
            if (listView != null) {
                listView.setOnItemClickListener(new AlbumFilterClickListener(this));
                // The panel starts hidden with the down arrow, which is the closed state that
                // onUIControl toggles from.
                getAlbumListLayout().setVisibility(View.INVISIBLE);
                ImageView imageView = this.mIvArrow;
                if (imageView != null) {
                    imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down, getTheme()));

                    HashMap<String, Typeface> hashMap = FontCache.cache;
                    TextView tvAlbumName = this.mTvAlbumName;
                    if (tvAlbumName != null) {
                        FontCache.applyFont(tvAlbumName, "Poppins-Bold.ttf");
                        TextView tvBack = this.mTvBack;
                        if (tvBack != null) {
                            FontCache.applyFont(tvBack, "Poppins-Bold.ttf");
                            // Each bound view is checked in turn; a missing one raises through Intrinsics
                            // naming the field, so the layout must provide all of them.
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("mTvBack");
                        throw null;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mTvAlbumName");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mIvArrow");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mLvAlbumList");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mGvPhoto");
            throw null;
        }
    }

    /**
     * Click handler for the layout. ll_back falls through to the default back behaviour and
     * rl_show_album toggles the panel and swaps the arrow icon. Any other id is ignored. The panel
     * is hidden with GONE here but INVISIBLE in onCreate, and since both count as not VISIBLE, the
     * next tap opens it.
     */
    public final void onUIControl(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        int id = view.getId();
        if (id != R.id.ll_back) {
            if (id == R.id.rl_show_album) {
                if (getAlbumListLayout().getVisibility() == View.VISIBLE) {
                    getAlbumListLayout().setVisibility(View.GONE);
                    ImageView imageView = this.mIvArrow;
                    if (imageView != null) {
                        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_down, getTheme()));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mIvArrow");
                        throw null;
                    }
                } else {
                    getAlbumListLayout().setVisibility(View.VISIBLE);
                    ImageView imageView2 = this.mIvArrow;
                    if (imageView2 != null) {
                        imageView2.setImageDrawable(getResources().getDrawable(R.drawable.ic_close, getTheme()));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mIvArrow");
                        throw null;
                    }
                }
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * Returns the bound container or raises via Intrinsics with the field name when binding did not set
     * it.
     */
    public final LinearLayout getAdsContainer() {
        LinearLayout linearLayout = this.mLlAdsContainer;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLlAdsContainer");
        throw null;
    }

    public final RelativeLayout getAlbumListLayout() {
        RelativeLayout relativeLayout = this.mRlAlbumList;
        if (relativeLayout != null) {
            return relativeLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mRlAlbumList");
        throw null;
    }
}
