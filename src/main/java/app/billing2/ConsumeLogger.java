package app.billing2;

import android.util.Log;

/** The store's consume listener (BillingManager.consumeListener): logs the consume result. */
public final class ConsumeLogger {

    /**
     * Static, so it holds no manager state. Both fields are logged as they stand.
     */
    public static void onConsumeResponse(d2.e_2 billingResult) {
        Log.d("BillingManager", "onConsumeResponse: " + billingResult.a + " " + billingResult.b);
    }
}
