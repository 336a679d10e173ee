package app.billing

import com.google.android.gms.ads.FullScreenContentCallback
import wpap.poster.maker.style.popart.activity.ActivityEdit

/**
 * After an export: shows the loaded interstitial and opens the saved image when it closes, or
 * opens it at once when no ad is loaded.
 */
internal class ShowInterstitialTask(private val editActivity: ActivityEdit) : Runnable {
    override fun run() {
        // Both branches touch the activity's UI, so the work is posted to the UI thread whatever
        // thread run is called on.
        editActivity.runOnUiThread {
            val ad = editActivity.mInterstitialAd
            if (ad == null) {
                editActivity.openDisplayScreen()
            } else {
                // The callback is set before show, so the dismissal cannot be missed.
                ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
                    override fun onAdDismissedFullScreenContent() {
                        editActivity.openDisplayScreen()
                    }
                })
                ad.show(editActivity)
            }
        }
    }
}
