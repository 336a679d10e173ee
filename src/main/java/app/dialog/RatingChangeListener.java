/*
 * Rating bar listener that reacts to a new rating by either opening the app's store listing or
 * showing a thank-you toast. It then dismisses the owner's dialog and writes rating_pref. The
 * store is tried through a market: link first, and through a web link when no app handles that
 * one. Both preference writes use the same package-named file and key that EmailClickListener
 * uses.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.widget.RatingBar;
import android.widget.Toast;

import wpap.poster.maker.style.popart.R;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final DialogHolder owner;

    @Override
    public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        // Four stars and up open the store page, lower ratings only get a thank-you toast
        if (rating >= 4.0F) {
            // A rating of 4.0 opens the store, while 3.5 gets the toast.
            Context packageContext = this.owner.context;
            String appPackageName = packageContext.getPackageName();
            try {
                Context context = this.owner.context;
                // startActivity throws ActivityNotFoundException when nothing handles the market:
                // scheme, which switches to the https page.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException e) {
                Context context = this.owner.context;
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        } else {
            Context textContext = this.owner.context;
            Context toastContext = this.owner.context;
            Toast.makeText(toastContext, textContext.getText(R.string.thank_for_rating), Toast.LENGTH_SHORT).show();
        }

        Context prefsContext = this.owner.context;
        Context packageContext = this.owner.context;
        SharedPreferences prefs = prefsContext.getSharedPreferences(packageContext.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        // Writes 3 first. The dismissal and a second write of 1 to the same key follow.
        edit.putInt("rating_pref", 3);
        edit.apply();
        Dialog dialog = this.owner.dialog;
        if (dialog != null)
            dialog.dismiss();

        prefsContext = this.owner.context;
        packageContext = this.owner.context;
        prefs = prefsContext.getSharedPreferences(packageContext.getPackageName(), Context.MODE_PRIVATE);
        edit = prefs.edit();
        edit.putInt("rating_pref", 1);
        edit.apply();
    }

    public RatingChangeListener(final DialogHolder owner) {
        this.owner = owner;
    }
}
