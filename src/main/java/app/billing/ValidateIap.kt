package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.Purchase
import util.StringDecoder
import wpap.poster.maker.style.popart.BuildConfig
import java.io.IOException

/**
 * The app's server check of the purchases. The server's address is the hidden
 * BuildConfig.URL_VALIDATE_IAP (with IAP_Server_Key and IAP_Server_And); StringDecoder refuses to
 * decode it, so the check stops there: nothing is sent and no flag changes.
 */
suspend fun validateIapContinuation(activity: Activity, context: Context, purchases: Array<Purchase>) {
    // Only an IOException is caught. It is logged with the purchase count, and the function
    // returns normally.
    try {
        StringDecoder.decode(BuildConfig.URL_VALIDATE_IAP)
    } catch (e: IOException) {
        // Only the count is written, never the purchases' contents.
        Log.w("ValidateIap", "validateIap: " + e.message + ", " + purchases.size + " purchase(s) not sent")
    }
}
