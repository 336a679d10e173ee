/*
 * Click listener that opens a chooser for a pre-filled support email, then dismisses the owner's
 * dialog and records the value 2 under the rating_pref key. The subject is the app name plus "
 * question". The body lists the device maker, model, product and Android release, and ends with an
 * empty query section for the user to fill in.
 */
package app.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import wpap.poster.maker.style.popart.R;

public final class EmailClickListener implements View.OnClickListener {
    public final DialogHolder owner;

    @Override
    public final void onClick(View v) {
        Intent emailIntent = new Intent("android.intent.action.SENDTO");
        emailIntent.setType("text/plain");
        emailIntent.setData(Uri.parse("mailto:support@mail.example"));
        Context mContext = this.owner.context;
        emailIntent.putExtra("android.intent.extra.SUBJECT", mContext.getResources().getString(R.string.app_name) + " question");
        emailIntent.putExtra("android.intent.extra.TEXT", "Hi, I am using app Vintage Camera on " + Build.MANUFACTURER + ' ' + Build.MODEL + ' ' + Build.PRODUCT + ", Android " + Build.VERSION.RELEASE + ".\n\nMy Query:\n");
        // If no app can handle the intent, a short toast replaces the chooser. The dismissal and
        // the preference write below run in either case.
        try {
            Context mContext2 = this.owner.context;
            mContext2.startActivity(Intent.createChooser(emailIntent, "Send Email"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this.owner.context, "There are no email clients installed", Toast.LENGTH_SHORT).show();
        }
        Dialog dialog = this.owner.dialog;
        if (dialog != null)
            dialog.dismiss();
        Context prefsContext = this.owner.context;
        Context packageContext = this.owner.context;
        // The shared preferences file is named after the package and is private to the app.
        // RatingChangeListener writes the same key in the same file.
        SharedPreferences prefs = prefsContext.getSharedPreferences(packageContext.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt("rating_pref", 2);
        // apply saves in the background without blocking the click.
        edit.apply();
    }

    public EmailClickListener(final DialogHolder owner) {
        this.owner = owner;
    }
}
