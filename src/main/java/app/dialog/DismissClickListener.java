/*
 * Click listener that dismisses whatever dialog its owner holds at click time. When the owner's
 * dialog is null, the click does nothing.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final DialogHolder owner;

    @Override
    public final void onClick(final View view) {
        final Dialog dialog = owner.dialog;
        if (dialog != null)
            dialog.dismiss();
    }

    public DismissClickListener(final DialogHolder owner) {
        this.owner = owner;
    }
}
