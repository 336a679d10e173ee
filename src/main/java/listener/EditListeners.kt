package listener

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import app.dialog.MultiButtonDialog
import app.dialog.QualityDialog
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import wpap.poster.maker.style.popart.activity.ActivityEdit
import wpap.poster.maker.style.popart.activity.ActivityStore

/** "Close Editor?" confirmed: the editor closes. */
class ConfirmListener(private val edit: ActivityEdit) : MultiButtonDialog.ButtonListener {
    override fun onSelect(dialog: Dialog, selection: Int) {
        // Dismissed before finishing, so the dialog window does not outlive the editor.
        dialog.dismiss()
        edit.finish()
    }
}

/** The colour picker closed: no option stays highlighted. */
class DismissListener(private val edit: ActivityEdit) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        edit.resetOptionBackgrounds()
    }
}

/** Export at the size chosen in the dialog (0 small, 1 medium, 2 high). */
class ExportListener(private val picker: QualityDialog, private val edit: ActivityEdit) : MultiButtonDialog.ButtonListener {
    override fun onSelect(dialog: Dialog, selection: Int) {
        dialog.dismiss()
        // The size comes from the picker's state, not selection, the index of the button tapped.
        edit.exportImage(picker.selected)
    }
}

/**
 * Only moves the highlight; the dialog stays open.
 */
class SmallHandler(private val picker: QualityDialog) : MultiButtonDialog.ButtonListener {
    override fun onSelect(dialog: Dialog, selection: Int) {
        picker.selectOption(0)
    }
}

/**
 * Only moves the highlight; the dialog stays open.
 */
class MediumHandler(private val picker: QualityDialog) : MultiButtonDialog.ButtonListener {
    override fun onSelect(dialog: Dialog, selection: Int) {
        picker.selectOption(1)
    }
}

/** The high size needs the resolution unlock; without it the store opens. */
class HighHandler(private val picker: QualityDialog, private val edit: ActivityEdit) : MultiButtonDialog.ButtonListener {
    override fun onSelect(dialog: Dialog, selection: Int) {
        // Checked at each tap; while locked, the highlight stays where it was.
        if (edit.mIsResolutionUnlocked) {
            picker.selectOption(2)
        } else {
            // The dialog stays open behind the store screen.
            edit.startActivity(Intent(edit, ActivityStore::class.java))
        }
    }
}

/** Keeps the loaded interstitial for the export; none when the load fails. */
class InterstitialLoadListener(private val edit: ActivityEdit) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) {
        // Each new load replaces the earlier ad.
        edit.mInterstitialAd = ad
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // Cleared, so no earlier ad is kept.
        edit.mInterstitialAd = null
    }
}
