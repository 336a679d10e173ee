/*
 * Receives a purchase query result and logs the time elapsed since startTimeMillis and the result
 * code. Only on code 0 with a non-null manager client does it replace the manager's purchases, by
 * clearing the list and passing the results to handlePurchases.
 */
package app.billing2;

import android.util.Log;

import java.util.List;

public final class PurchasesQueryListener {
    public final long startTimeMillis;
    public final BillingManager billingManager;

    public PurchasesQueryListener(long time, BillingManager billingClass) {
        this.startTimeMillis = time;
        this.billingManager = billingClass;
    }

    public final void onQueryPurchasesResponse(final d2.e_2 billingResult, final List purchasesResult) {
        final long startTimeQueryPurchase = this.startTimeMillis;
        final BillingManager manager = billingManager;
        Log.d("BillingManager", "Querying purchases elapsed time: " + (System.currentTimeMillis() - startTimeQueryPurchase) + "ms");
        Log.d("BillingManager", "onQueryPurchasesResponse: " + billingResult.a + ' ' + billingResult.b);
        if (manager.billingClient == null || billingResult.a != 0) {
            Log.w("BillingManager", "Billing client was null or result code (" + billingResult.a + ") was bad - quitting");
            return;
        }
        // The previous list is cleared just before handlePurchases runs. A failed query returns
        // earlier and keeps the old list.
        manager.purchases.clear();
        manager.handlePurchases(purchasesResult);
    }
}
