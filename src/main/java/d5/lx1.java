package d5;

import android.util.Log;

/** The store's consume listener (BillingManager.consumeListener): logs the consume result. */
public final class lx1 {

    public static void g(d2.e_2 billingResult) {
        Log.d("BillingManager", "onConsumeResponse: " + billingResult.a + " " + billingResult.b);
    }
}
