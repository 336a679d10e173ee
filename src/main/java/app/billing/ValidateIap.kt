package app.billing

import android.app.Activity
import android.content.Context
import android.util.Log
import com.android.billingclient.api.Purchase

/**
 * The app's server check of the purchases. The server's address is the hidden
 * BuildConfig.URL_VALIDATE_IAP (with IAP_Server_Key and IAP_Server_And); no decoder for the hidden
 * strings is written, so the check stops where the address would be decoded: nothing is sent and
 * no flag changes.
 */
suspend fun validateIapContinuation(activity: Activity, context: Context, purchases: Array<Purchase>) {
    Log.w("ValidateIap", "validateIap: address hidden, " + purchases.size + " purchase(s) not sent")
}
