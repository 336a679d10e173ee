/*
 * Builds a three-column grid of the JPEG files kept in the app's own picture folder, and hooks the
 * start-edit, cancel and delete controls around it. H resolves every required child view into
 * binding and attaches the click handlers. D then reads that binding, rebuilds photoList from
 * disk, wraps the list in a new PhotoAdapter and shows or hides the container. D depends on
 * binding already being set, or its requireNonNull checks throw. The list, adapter and binding are
 * fields shared by both methods, and the adapter receives this fragment as its first constructor
 * argument and in its fragment field.
 */
package wpap.poster.maker.style.popart.fragment;

import android.content.SharedPreferences;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.e_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.x_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PhotoAdapter;
import adapter.PhotoAdapterListener;

import callback.ClickListener;
import callback.ResultCallback;

import androidx.viewbinding.ViewBindings;

import contract.PickMediaContract;
import contract.RequestPermissionContract;

import core.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import model.PhotoItem;

import sorting.FileComparator;

import support.ActivityHelper;

import text.StringHelper;

import viewbinding.FragmentCollectionBinding;

import wpap.poster.maker.style.popart.R;

public final class FragmentCollection extends x_2 implements PhotoAdapterListener {
    public FragmentCollectionBinding binding;
    public PhotoAdapter adapter;
    /**
     * Raw list holding PhotoItem entries. It is null until the first D call, then refilled by
     * every D call and handed to the PhotoAdapter built right after.
     */
    public ArrayList photoList;
    public boolean isEditMode;
    public int photoCount;
    public int selectedCount;
    public final e_2 pickMediaLauncher;
    public final e_2 requestPermissionLauncher;

    public FragmentCollection() {
        super(R.layout.fragment_collection);
        // The launchers are final, so they are created here. Each pairs its contract with a
        // ResultCallback bound to this fragment: tag 1 goes with media picking and tag 0 with the
        // permission request.
        PickMediaContract pickMediaContract = new PickMediaContract();
        pickMediaLauncher = this.K(new ResultCallback(this, 1), pickMediaContract);
        RequestPermissionContract permissionContract = new RequestPermissionContract();
        requestPermissionLauncher = this.K(new ResultCallback(this, 0), permissionContract);
    }

    @Override
    public final void D() {
        T = true;
        ActivityHelper.prepare(this.L());
        ArrayList list = this.photoList;
        // The existing list is cleared rather than replaced, so calling D again rebuilds the
        // contents from disk without stacking duplicates of earlier entries.
        if (list == null) {
            this.photoList = new ArrayList();
        } else {
            list.clear();
        }
        // Uses Pictures/<app name> on external storage only when the state string is exactly
        // "mounted". Any other state, such as a read-only mount, falls back to a folder of the
        // same name under the data directory.
        File folder =
                Environment.getExternalStorageState().equals("mounted")
                        ? new File(
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                        AppContext.getContext().getResources().getString(R.string.app_name))
                        : new File(
                                Environment.getDataDirectory(),
                                AppContext.getContext().getResources().getString(R.string.app_name));
        // The mkdirs result is ignored. If creation fails, the isDirectory check below is false
        // and the grid is left empty.
        if (!folder.exists()) {
            folder.mkdirs();
        }
        if (folder.isDirectory()) {
            // listFiles returns null when the folder cannot be read; the grid then stays empty.
            // The sort order comes entirely from FileComparator.
            File[] listFile = folder.listFiles();
            if (listFile == null) {
                listFile = new File[0];
            }
            Arrays.sort(listFile, FileComparator.INSTANCE);
            int length = listFile.length;

            for (int i = 0; i < length; ++i) {
                // A PhotoItem is created for every file, but only those passing the filter below
                // are added to the list, each with its absolute path set.
                PhotoItem bean = new PhotoItem();
                String path = listFile[i].getAbsolutePath();
                // The test runs on the whole absolute path, not only the extension, so the
                // directory part of the path also takes part in the match.
                if (StringHelper.contains(path, "jpg", false)) {
                    bean.path = listFile[i].getAbsolutePath();
                    ArrayList items = this.photoList;
                    Objects.requireNonNull(items);
                    items.add(bean);
                }
            }
        }

        ArrayList photos = this.photoList;
        PhotoAdapter photoAdapter;
        // photoList was assigned at the top of D, so the non-null branch is the one taken and the
        // adapter is always created here.
        if (photos != null) {
            photoAdapter = new PhotoAdapter(this, photos, AppContext.getContext());
        } else {
            photoAdapter = null;
        }

        this.adapter = photoAdapter;
        Objects.requireNonNull(photoAdapter);
        photoAdapter.fragment = this;
        FragmentCollectionBinding viewBinding = this.binding;
        Objects.requireNonNull(viewBinding);
        RecyclerView recyclerView = (RecyclerView) viewBinding.rvPhoto;
        AppContext.getContext();
        // Lays the photos out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        viewBinding = this.binding;
        Objects.requireNonNull(viewBinding);
        ((RecyclerView) viewBinding.rvPhoto).setAdapter(this.adapter);
        ArrayList currentPhotos = this.photoList;
        Objects.requireNonNull(currentPhotos);
        RelativeLayout container;
        // With no matching files, for example an empty or unreadable folder, size is 0 and
        // rlContainer is hidden. One or more photos make it visible.
        if (currentPhotos.size() == 0) {
            viewBinding = this.binding;
            Objects.requireNonNull(viewBinding);
            container = (RelativeLayout) viewBinding.rlContainer;
            container.setVisibility(View.GONE);
        } else {
            viewBinding = this.binding;
            Objects.requireNonNull(viewBinding);
            container = (RelativeLayout) viewBinding.rlContainer;
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void H(View view) {
        // id always names the view currently being looked up. When a lookup returns null, the
        // nested ifs fall through to the throw with that id; a missing rv_photo, for example,
        // leaves id at R.id.rv_photo and the message names it.
        int id = R.id.ll_bottom_bar;
        LinearLayout bottomBar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_bottom_bar);
        if (bottomBar != null) {
            id = R.id.rl_container;
            RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_container);
            if (container != null) {
                id = R.id.rv_photo;
                RecyclerView rvPhoto = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rv_photo);
                if (rvPhoto != null) {
                    id = R.id.tv_cancel;
                    TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, R.id.tv_cancel);
                    if (tvCancel != null) {
                        id = R.id.tv_delete;
                        TextView tvDelete = (TextView) ViewBindings.findChildViewById(view, R.id.tv_delete);
                        if (tvDelete != null) {
                            id = R.id.tv_message;
                            TextView tvMessage = (TextView) ViewBindings.findChildViewById(view, R.id.tv_message);
                            if (tvMessage != null) {
                                id = R.id.tv_nav;
                                TextView tvNav = (TextView) ViewBindings.findChildViewById(view, R.id.tv_nav);
                                if (tvNav != null) {
                                    id = R.id.tv_start_edit;
                                    TextView tvStartEdit = (TextView) ViewBindings.findChildViewById(view, R.id.tv_start_edit);
                                    if (tvStartEdit != null) {
                                        // The root is cast to ConstraintLayout, so a layout with
                                        // another root type fails here with a ClassCastException.
                                        binding = new FragmentCollectionBinding((ConstraintLayout) view, bottomBar, container, rvPhoto, tvCancel, tvDelete, tvMessage, tvNav, tvStartEdit);
                                        SharedPreferences preferences = AppContext.getContext().getSharedPreferences(AppContext.getContext().getPackageName(), 0);
                                        Objects.requireNonNull(preferences);
                                        preferences.edit();
                                        FragmentCollectionBinding viewBinding = this.binding;
                                        // The three buttons share ClickListener and differ only by
                                        // tag: 0 for start edit, 1 for cancel and 2 for delete.
                                        Objects.requireNonNull(viewBinding);
                                        ((TextView) viewBinding.tvStartEdit).setOnClickListener(new ClickListener(this, 0));
                                        String message = n(R.string.message_no_photo_edit);
                                        // The message text from n is used as a format string with
                                        // exactly one argument, n's result for R.string.app_name.
                                        // Arrays.copyOf with length 1 just yields that one-element
                                        // argument array.
                                        message = String.format(message, Arrays.copyOf(new Object[]{n(R.string.app_name)}, 1));
                                        viewBinding = this.binding;
                                        Objects.requireNonNull(viewBinding);
                                        TextView messageView = (TextView) viewBinding.tvMessage;
                                        // The formatted text is parsed as HTML, so markup in the
                                        // resource is rendered in tvMessage instead of being shown
                                        // as tags.
                                        Spanned html = Html.fromHtml(message, 63);
                                        messageView.setText(html);
                                        viewBinding = this.binding;
                                        Objects.requireNonNull(viewBinding);
                                        ((TextView) viewBinding.tvCancel).setOnClickListener(new ClickListener(this, 1));
                                        viewBinding = this.binding;
                                        Objects.requireNonNull(viewBinding);
                                        ((TextView) viewBinding.tvDelete).setOnClickListener(new ClickListener(this, 2));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup above returned null. getResourceName turns the tracked id
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
