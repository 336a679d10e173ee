/*
 * Lists the files ending in jpg from a PopArt folder as a three-column grid, and lets the user
 * open one or select several for deletion. onCreate scans the folder once into photos, which the
 * GalleryAdapter shows. The adapter calls back into onItemSelected and onSelectionChanged, while
 * onUIControl handles the Back, Edit, Cancel and Delete controls. editMode, selectedCount and each
 * Album's selected flag form the shared selection state, and each flag change is followed by
 * notifyDataSetChanged so the grid redraws. onResume shows or hides the Edit control and a banner
 * ad each time the screen returns.
 */
package wpap.poster.maker.style.popart.activity;

import adapter.GalleryAdapter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.billing.AdLoadListener;
import callback.CancelListener;
import callback.DeleteListener;

import kotlin.text.StringsKt;

import comparator.FileNameComparator;

import app.dialog.CancelDialog;

import androidx.appcompat.app.AppCompatActivity;

import font.FontCache;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

import model.Album;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;

import wpap.poster.maker.style.popart.R;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class ActivityGallery extends AppCompatActivity implements GalleryAdapter.GalleryListener {
    public static final int DEFAULT_POSITION = 0;
    /**
     * True while the grid is in multi-select mode. It is copied into the adapter's selectionMode
     * whenever it changes, and it decides whether a tap in onItemSelected toggles a selection or
     * opens the photo.
     */
    public boolean editMode = false;
    /**
     * Holds one Album per jpg file found in onCreate, in file-name order; positions reported by
     * the adapter index into this list. The list is built only in onCreate, so files added later
     * are not listed until the activity is created again.
     */
    public ArrayList<Album> photos;
    public GalleryAdapter photoAdapter;
    /**
     * Counts the Albums flagged selected in edit mode; Delete is enabled only while it is above
     * zero. The Edit and Cancel controls reset it to zero.
     */
    public int selectedCount = 0;
    /**
     * Holds the last position passed to onItemSelected, which that method uses as its index into
     * photos.
     */
    public int selectedPosition = 0;
    /**
     * The banner is created on the first resume that allows ads and reused on later resumes.
     */
    public AdView adView;
    @BindView(R.id.ll_ads_container)
    public LinearLayout mLlAdsContainer;
    @BindView(R.id.ll_bottom_bar)
    public LinearLayout mLlBottomBar;
    @BindView(R.id.ll_edit)
    public LinearLayout mLlEdit;
    @BindView(R.id.rv_photo)
    public RecyclerView mRvPhoto;
    @BindView(R.id.tv_back)
    public TextView mTvBack;
    @BindView(R.id.tv_cancel)
    public TextView mTvCancel;
    @BindView(R.id.tv_delete)
    public TextView mTvDelete;
    @BindView(R.id.tv_edit)
    public TextView mTvEdit;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;

    /**
     * Binds the views, builds photos from disk, attaches the adapter to the grid and sets the
     * fonts. If a bound view is found null, creation ends with an
     * UninitializedPropertyAccessException naming that field.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        ButterKnife.bind(this);
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        Intrinsics.checkNotNull(sharedPreferences);
        sharedPreferences.edit();
        this.photos = new ArrayList<>();
        File mediaStorageDir;
        // "mounted" is the mounted external-storage state. Without it, the folder falls back to a
        // PopArt directory under the data directory.
        if (Intrinsics.areEqual(Environment.getExternalStorageState(), "mounted")) {
            mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PopArt");
        } else {
            mediaStorageDir = new File(Environment.getDataDirectory(), "PopArt");
        }
        // mkdirs can fail without throwing; the isDirectory check below then skips the scan and
        // the grid starts empty.
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        if (mediaStorageDir.isDirectory()) {
            File[] listFile = mediaStorageDir.listFiles();
            // The sort gives the grid a stable order by file name. listFiles() returns null when
            // the directory can't be read; the grid then stays empty.
            if (listFile == null) {
                listFile = new File[0];
            }
            Arrays.sort(listFile, FileNameComparator.BY_NAME);
            int arraySize = listFile.length;
            // The match on "jpg" is case-sensitive and checks only the end of the path, so a.jpg
            // is listed, a.JPG is not, and a name ending in jpg without a dot would be.
            for (int i = 0; i < arraySize; i++) {
                Album album = new Album();
                String absolutePath = listFile[i].getAbsolutePath();
                Intrinsics.checkNotNullExpressionValue(absolutePath, "listFile[i].absolutePath");
                if (StringsKt.endsWith(absolutePath, "jpg", false)) {
                    album.path = listFile[i].getAbsolutePath();
                    ArrayList arrayList = this.photos;
                    Intrinsics.checkNotNull(arrayList);
                    arrayList.add(album);
                }
            }
        }
        // photos was assigned above, so the adapter is always created here; the activity is passed
        // to the constructor and also set as the listener field.
        this.photoAdapter = this.photos != null ? new GalleryAdapter(this, this.photos, this) : null;
        GalleryAdapter galleryAdapter = this.photoAdapter;
        Intrinsics.checkNotNull(galleryAdapter);
        galleryAdapter.listener = this;
        RecyclerView recyclerView = this.mRvPhoto;
        if (recyclerView != null) {
            // Three tiles per row.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            RecyclerView recyclerView2 = this.mRvPhoto;
            if (recyclerView2 != null) {
                recyclerView2.setAdapter(this.photoAdapter);
                HashMap<String, Typeface> fontCache = FontCache.cache;
                TextView textView = this.mTvTitle;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvTitle");
                    throw null;
                }
                FontCache.applyFont(textView, "Poppins-Bold.ttf");
                TextView textView2 = this.mTvBack;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvBack");
                    throw null;
                }
                FontCache.applyFont(textView2, "Poppins-Bold.ttf");
                TextView textView3 = this.mTvEdit;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvEdit");
                    throw null;
                }
                FontCache.applyFont(textView3, "Poppins-Bold.ttf");
                TextView textView4 = this.mTvCancel;
                if (textView4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvCancel");
                    throw null;
                }
                FontCache.applyFont(textView4, "Poppins-Bold.ttf");
                TextView textView5 = this.mTvDelete;
                if (textView5 != null) {
                    FontCache.applyFont(textView5, "Poppins-Bold.ttf");
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mTvDelete");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mRvPhoto");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mRvPhoto");
            throw null;
        }
    }

    /**
     * Runs on every return to the screen, so the flags set below are reapplied each time. It shows
     * the Edit control only when at least one photo exists, and it decides whether the banner
     * appears.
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
        // With zero photos the Edit control is made INVISIBLE, so it keeps its space in the
        // layout.
        ArrayList arrayList = this.photos;
        Intrinsics.checkNotNull(arrayList);
        if (arrayList.size() > 0) {
            getLlEdit().setVisibility(View.VISIBLE);
        } else {
            getLlEdit().setVisibility(View.INVISIBLE);
        }
        // The banner is hidden when either purchase flag is stored in the preferences file named
        // after the package, or when either remote-config key reads "0"; any other value lets it
        // show.
        if (getSharedPreferences(getPackageName(), 0).getBoolean("sku_premium", false) || getSharedPreferences(getPackageName(), 0).getBoolean("sku_remove_ads", false) || FirebaseRemoteConfig.getInstance().getString("show_banner_ads").equals("0") || FirebaseRemoteConfig.getInstance().getString("show_banner_display_screen").equals("0")) {
            getLlAdsContainer().setVisibility(View.GONE);
            return;
        }
        getLlAdsContainer().setVisibility(View.VISIBLE);
        // The AdView is created and added to the container only once, so repeated resumes don't
        // stack banners.
        if (this.adView == null) {
            this.adView = new AdView(this);
            this.adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            BaseAdView bannerAdView2 = this.adView;
            Intrinsics.checkNotNull(bannerAdView2);
            bannerAdView2.setAdSize(AdSize.BANNER);
            getLlAdsContainer().addView(this.adView);
        }
        AdView bannerAdView3 = this.adView;
        if (bannerAdView3 != null) {
            bannerAdView3.setVisibility(View.VISIBLE);
        }
        // Mobile Ads initialization and a fresh ad request happen on every resume that shows the
        // banner, so the banner reloads each time the screen comes back.
        AdLoadListener adCallback = new AdLoadListener();
        MobileAds.initialize(this, adCallback);
        AdRequest.Builder builder = new AdRequest.Builder();
        AdRequest adRequest = builder.build();
        BaseAdView bannerAdView4 = this.adView;
        Intrinsics.checkNotNull(bannerAdView4);
        bannerAdView4.loadAd(adRequest);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Dispatches clicks by view id, and ids not listed do nothing. Edit and Cancel both clear
     * every selected flag and zero selectedCount before switching modes, so no selection survives
     * a mode change. Delete only opens a confirmation dialog.
     */
    public final void onUIControl(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        switch (view.getId()) {
            case R.id.ll_back:
                // ll_back goes straight to the superclass back handling.
                super.onBackPressed();
                return;
            case R.id.ll_edit:
                this.editMode = true;
                this.selectedCount = 0;
                ArrayList arrayList = this.photos;
                Intrinsics.checkNotNull(arrayList);
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    ((Album) it.next()).selected = false;
                }
                TextView textView = this.mTvDelete;
                if (textView != null) {
                    // selectedCount was just set to zero, so z is false and Delete starts disabled
                    // until a tile is picked.
                    boolean z = true;
                    if (this.selectedCount <= 0) {
                        z = false;
                    }
                    textView.setEnabled(z);
                    // Entering edit mode swaps the Edit control for the bottom bar that holds
                    // Cancel and Delete.
                    getLlEdit().setVisibility(View.INVISIBLE);
                    getLlBottomBar().setVisibility(View.VISIBLE);
                    GalleryAdapter galleryAdapter = this.photoAdapter;
                    Intrinsics.checkNotNull(galleryAdapter);
                    galleryAdapter.selectionMode = this.editMode;
                    RecyclerView.Adapter adapter = this.photoAdapter;
                    Intrinsics.checkNotNull(adapter);
                    adapter.notifyDataSetChanged();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mTvDelete");
                throw null;
            case R.id.tv_cancel:
                this.editMode = false;
                this.selectedCount = 0;
                ArrayList arrayList2 = this.photos;
                Intrinsics.checkNotNull(arrayList2);
                Iterator it2 = arrayList2.iterator();
                while (it2.hasNext()) {
                    ((Album) it2.next()).selected = false;
                }
                // Leaving edit mode restores the Edit control and removes the bottom bar from the
                // layout with GONE.
                getLlEdit().setVisibility(View.VISIBLE);
                getLlBottomBar().setVisibility(View.GONE);
                GalleryAdapter galleryAdapter2 = this.photoAdapter;
                Intrinsics.checkNotNull(galleryAdapter2);
                galleryAdapter2.selectionMode = this.editMode;
                RecyclerView.Adapter adapter2 = this.photoAdapter;
                Intrinsics.checkNotNull(adapter2);
                adapter2.notifyDataSetChanged();
                return;
            case R.id.tv_delete:
                // The dialog is wired by hand: both buttons get the dialog itself as their click
                // listener. CancelListener is stored as the negative action and DeleteListener as
                // the positive one, and each is given this activity.
                CancelDialog cancelDialog = new CancelDialog(this);
                cancelDialog.setTitle("DELETE PHOTO?");
                TextView messageView = cancelDialog.messageView;
                Intrinsics.checkNotNull(messageView);
                messageView.setText("Are you sure you want to delete?");
                CancelListener cancelListener = new CancelListener(this);
                TextView cancelView = cancelDialog.cancelView;
                Intrinsics.checkNotNull(cancelView);
                cancelView.setText("Cancel");
                View negativeButton = cancelDialog.cancelView;
                Intrinsics.checkNotNull(negativeButton);
                cancelDialog.negativeButton = negativeButton;
                cancelDialog.negativeListener = cancelListener;
                negativeButton.setOnClickListener(cancelDialog);
                DeleteListener deleteListener = new DeleteListener(this);
                TextView okView = cancelDialog.okView;
                Intrinsics.checkNotNull(okView);
                okView.setText("Delete");
                View positiveButton = cancelDialog.okView;
                Intrinsics.checkNotNull(positiveButton);
                cancelDialog.positiveButton = positiveButton;
                cancelDialog.positiveListener = deleteListener;
                positiveButton.setOnClickListener(cancelDialog);
                // Nothing is removed at this point; the dialog's buttons decide what follows.
                cancelDialog.show();
                return;
            default:
                return;
        }
    }

    /**
     * A selection gesture from the adapter turns edit mode on and, like the Edit control, clears
     * the flags browse taps left. It does nothing when edit mode is already on.
     */
    @Override
    public final void onSelectionChanged() {
        if (!this.editMode) {
            this.editMode = true;
            for (Album album : this.photos)
                album.selected = false;
            getLlEdit().setVisibility(View.INVISIBLE);
            getLlBottomBar().setVisibility(View.VISIBLE);
            GalleryAdapter galleryAdapter = this.photoAdapter;
            Intrinsics.checkNotNull(galleryAdapter);
            galleryAdapter.selectionMode = this.editMode;
            RecyclerView.Adapter adapter = this.photoAdapter;
            Intrinsics.checkNotNull(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * In edit mode a tap toggles the tile's flag and adjusts selectedCount; otherwise it opens the
     * photo in ActivityDisplay. position indexes photos without a range check, so it must come
     * from the adapter over this same list.
     */
    @Override
    public final void onItemSelected(int position) {
        this.selectedPosition = position;
        int i = 1;
        if (this.editMode) {
            ArrayList arrayList = this.photos;
            Intrinsics.checkNotNull(arrayList);
            ((Album) arrayList.get(this.selectedPosition)).selected = !((Album) this.photos.get(this.selectedPosition)).selected;
            RecyclerView.Adapter adapter = this.photoAdapter;
            Intrinsics.checkNotNull(adapter);
            adapter.notifyDataSetChanged();
            // Worked example: with selectedCount at 1, selecting another tile gives 2, and then
            // deselecting both gives 0. i holds the new count, and any count of zero or less sets
            // i to 0, which disables Delete.
            if (((Album) this.photos.get(this.selectedPosition)).selected) {
                i = this.selectedCount + 1;
            } else {
                i = this.selectedCount - 1;
            }
            this.selectedCount = i;
            TextView textView = this.mTvDelete;
            if (textView != null) {
                if (this.selectedCount <= 0) {
                    i = 0;
                }
                textView.setEnabled(i != 0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mTvDelete");
            throw null;
        }
        ArrayList arrayList2 = this.photos;
        Intrinsics.checkNotNull(arrayList2);
        String path = ((Album) arrayList2.get(this.selectedPosition)).path;
        Intrinsics.checkNotNull(path);
        // Paths were filtered on "jpg" when loaded, so this check passes for photos read in
        // onCreate. The extras carry the file path and a parent_act value of 1 to ActivityDisplay.
        if (StringsKt.endsWith(path, "jpg", false)) {
            Intent intent = new Intent(this, ActivityDisplay.class);
            ArrayList arrayList3 = this.photos;
            Intrinsics.checkNotNull(arrayList3);
            intent.putExtra("display_file_path", ((Album) arrayList3.get(this.selectedPosition)).path);
            intent.putExtra("parent_act", 1);
            startActivity(intent);
        }
        // Browse taps also flip the flag, without changing selectedCount.
        ArrayList arrayList4 = this.photos;
        Intrinsics.checkNotNull(arrayList4);
        ((Album) arrayList4.get(this.selectedPosition)).selected = !((Album) this.photos.get(this.selectedPosition)).selected;
        RecyclerView.Adapter adapter2 = this.photoAdapter;
        Intrinsics.checkNotNull(adapter2);
        adapter2.notifyDataSetChanged();
    }

    /**
     * Returns the bound view, or throws UninitializedPropertyAccessException when binding has not
     * set it.
     */
    public final LinearLayout getLlAdsContainer() {
        LinearLayout linearLayout = this.mLlAdsContainer;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLlAdsContainer");
        throw null;
    }

    /**
     * Same guard as getLlAdsContainer, for the bar that holds Cancel and Delete.
     */
    public final LinearLayout getLlBottomBar() {
        LinearLayout linearLayout = this.mLlBottomBar;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLlBottomBar");
        throw null;
    }

    /**
     * Same guard, for the Edit control.
     */
    public final LinearLayout getLlEdit() {
        LinearLayout linearLayout = this.mLlEdit;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mLlEdit");
        throw null;
    }
}
