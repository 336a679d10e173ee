package callback;

import android.app.Dialog;

import app.dialog.MultiButtonDialog;
import wpap.poster.maker.style.popart.activity.ActivityGallery;

/** Cancel of the gallery's delete dialog: closes it and keeps the photos. */
public final class CancelListener implements MultiButtonDialog.ButtonListener {
    public final ActivityGallery activity;

    public CancelListener(ActivityGallery activity) {
        this.activity = activity;
    }

    /**
     * The selection is ignored. Any button just closes the dialog, and the list is untouched.
     */
    @Override
    public void onSelect(Dialog dialog, int selection) {
        dialog.dismiss();
    }
}
