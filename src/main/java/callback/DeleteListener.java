/*
 * Confirms the gallery's delete dialog. It walks the activity's photo list and, for each selected
 * entry, deletes the file, rescans it and drops the entry. It then clears the activity's edit and
 * selection state, refreshes the adapter and closes the dialog.
 */
package callback;

import android.app.Dialog;
import android.view.View;

import java.io.File;
import java.util.Iterator;

import app.dialog.MultiButtonDialog;
import model.Album;
import wpap.poster.maker.style.popart.activity.ActivityGallery;
import wpap.poster.maker.style.popart.util.PictureFolder;

/**
 * Confirm of the gallery's delete dialog: deletes the selected photos' files, tells the media
 * store, drops them from the list and leaves edit mode.
 */
public final class DeleteListener implements MultiButtonDialog.ButtonListener {
    public final ActivityGallery activity;

    public DeleteListener(ActivityGallery activity) {
        this.activity = activity;
    }

    @Override
    public void onSelect(Dialog dialog, int selection) {
        // Entries are removed through the iterator; removing them through the list during this
        // loop would throw ConcurrentModificationException.
        Iterator<Album> it = activity.photos.iterator();
        while (it.hasNext()) {
            Album album = it.next();
            if (album.selected) {
                File file = new File(album.path);
                file.delete();
                PictureFolder.scan(activity, file);
                // The entry is dropped whatever delete() returned.
                it.remove();
            }
        }
        activity.editMode = false;
        activity.selectedCount = 0;
        activity.photoAdapter.selectionMode = false;
        activity.photoAdapter.notifyDataSetChanged();
        // With no photos left, the edit bar turns INVISIBLE and keeps its space, while the bottom
        // bar turns GONE and leaves the layout.
        activity.getLlEdit().setVisibility(activity.photos.size() > 0 ? View.VISIBLE : View.INVISIBLE);
        activity.getLlBottomBar().setVisibility(View.GONE);
        dialog.dismiss();
    }
}
