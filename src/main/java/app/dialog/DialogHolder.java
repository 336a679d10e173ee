package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.RatingBar;

import wpap.poster.maker.style.popart.R;

/**
 * The rating dialog: stars go to RatingChangeListener, feedback to EmailClickListener, close to
 * DismissClickListener; each reads context and dialog from here.
 */
public final class DialogHolder {
    public final Context context;
    public Dialog dialog;

    public DialogHolder(final Activity activity) {
        this.context = activity;
    }

    public final void show() {
        // A new dialog is made on each show. The listeners read it through this holder, so they
        // always see the latest one.
        dialog = new CommonDialog(context);
        dialog.setContentView(R.layout.dialog_rating);
        ((RatingBar) dialog.findViewById(R.id.rb_rating)).setOnRatingBarChangeListener(new RatingChangeListener(this));
        dialog.findViewById(R.id.tv_feedback).setOnClickListener(new EmailClickListener(this));
        dialog.findViewById(R.id.tv_close).setOnClickListener(new DismissClickListener(this));
        // Listeners are attached before showing, so the first tap is heard.
        dialog.show();
    }
}
