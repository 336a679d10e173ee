/*
 * Dialog base mapping clicks on up to five assignable views to ButtonListener callbacks with an
 * integer code. Subclasses fill the view fields. The setters store the listener and register this
 * dialog as click listener, and onClick checks which field holds the clicked view.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class MultiButtonDialog extends CommonDialog implements View.OnClickListener {
    public ButtonListener positiveListener;
    public ButtonListener negativeListener;
    public ButtonListener neutralListener;
    public ButtonListener secondPositiveListener;
    public ButtonListener extraListener;
    public View positiveButton;
    public View negativeButton;
    public View neutralButton;
    public View secondPositiveButton;
    public View extraButton;

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * All button fields start null. setPositiveButton and setNegativeButton cast the stored view
     * to TextView, so they throw if called before a subclass has assigned a TextView there.
     */
    public MultiButtonDialog(Context context) {
        super(context);

    }

    /** The subclass puts its OK and cancel views in positiveButton and negativeButton. */
    public final void setPositiveButton(final CharSequence text, final ButtonListener listener) {
        ((TextView) positiveButton).setText(text);
        positiveListener = listener;
        positiveButton.setOnClickListener(this);
    }

    public final void setNegativeButton(final CharSequence text, final ButtonListener listener) {
        ((TextView) negativeButton).setText(text);
        negativeListener = listener;
        negativeButton.setOnClickListener(this);
    }

    public interface ButtonListener {
        void onSelect(Dialog dialog, int selection);
    }

    @Override
    public final void onClick(final View v) {
        final ButtonListener l;
        final int which;
        // Fields are compared by identity in this order, so a view stored in two fields reports
        // the first match. The codes are positive 1, negative -1, neutral 0, second positive 1 and
        // extra 2. A click on a view with no listener does nothing, and nothing here dismisses the
        // dialog.
        if ( v == positiveButton) {
            l = positiveListener;
            if (l == null) return;
            which = 1;
        } else if (v == negativeButton) {
            l = negativeListener;
            if (l == null) return;
            which = -1;
        } else if (v == neutralButton) {
            l = neutralListener;
            if (l == null) return;
            which = 0;
        } else if (v == secondPositiveButton) {
            l = secondPositiveListener;
            if (l == null) return;
            which = 1;
        } else if (v == extraButton) {
            l = extraListener;
            if (l == null) return;
            which = 2;
        } else
            return;
        l.onSelect(this, which);
    }
}
