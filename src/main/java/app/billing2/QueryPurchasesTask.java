/*
 * Asks Play Billing for the one-time ("inapp") purchases and hands the answer, with the time the
 * query started, to a new PurchasesQueryListener.
 */
package app.billing2;

import com.android.billingclient.api.QueryPurchasesParams;

/** Runnable that queries the one-time purchases and hands the answer to PurchasesQueryListener. */
public final class QueryPurchasesTask implements Runnable {
    public final BillingManager billingManager;

    public QueryPurchasesTask(BillingManager billingManager) {
        this.billingManager = billingManager;
    }

    @Override
    public final void run() {
        // Taken before the asynchronous call, so the listener gets the query's start time.
        final long time = System.currentTimeMillis();
        final BillingManager manager = billingManager;
        manager.client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(), (result, list) -> {
            // The response code and debug message are copied into fields a and b.
            d2.e_2 queryResult = new d2.e_2();
            queryResult.a = result.getResponseCode();
            queryResult.b = result.getDebugMessage();
            new PurchasesQueryListener(time, manager).onQueryPurchasesResponse(queryResult, list);
        });
    }
}
