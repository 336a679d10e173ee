/*
 * Routes clicks from two assigned views, positiveButton and negativeButton, to the matching
 * ActionListener, passing the dialog itself. Subclasses assign the views and register this dialog
 * as their click listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class ActionDialog extends FullWidthDialog implements View.OnClickListener {
    public ActionListener positiveListener;
    public ActionListener negativeListener;
    public View positiveButton;
    public View negativeButton;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public ActionDialog(Context context) {
        super(context);
    }

    public interface ActionListener {
        void onAction(Dialog dialog);
    }

    @Override
    public final void onClick(final View view) {
        final ActionListener l;
        // Views are matched by identity. An unmatched view or a missing listener ends the click
        // with no callback and no dismissal.
        if (view == positiveButton) {
            l = positiveListener;
            if (l == null) return;
        } else if (view != null && view == negativeButton) {
            l = negativeListener;
            if (l == null) return;
        } else
            return;
        l.onAction(this);
    }
}
