/*
 * Queries details for a list of SKU ids of type "inapp" and delivers them to a j7.k0_2 callback.
 * run() copies the id list and returns silently when the manager has no client or m() is false. It
 * then wraps each id in d2.v and submits d2.a0_2 through the client's p with a 30000 ms timeout. A
 * non-null Future hands delivery to the submitted task. Otherwise o() supplies the result, which
 * reaches callback.c with a null list.
 */
package app.billing2;

import android.text.TextUtils;

import d2.v;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class QuerySkuDetailsTask implements Runnable {
    public final List skus;
    public final String skuType;
    public final BillingManager billingManager;
    public final j7.k0_2 callback;

    public QuerySkuDetailsTask(List skus, BillingManager billingManager, j7.k0_2 callback) {
        this.skus = skus;
        // skuType is always "inapp"; the constructor does not take it as an argument.
        this.skuType = "inapp";
        this.billingManager = billingManager;
        this.callback = callback;
    }

    @Override
    public final void run() {
        List skuList = this.skus;
        String skuType = this.skuType;
        BillingManager billingManager = this.billingManager;
        j7.k0_2 callback = this.callback;
        Objects.requireNonNull(skuList);
        // The loop below iterates this copy, so later changes to the caller's list do not affect
        // the query.
        final ArrayList skuListCopy = new ArrayList(skuList);
        Objects.requireNonNull(skuType);
        final d2.b_2 client = billingManager.billingClient;

        // A missing or not-ready client returns here without calling callback, so the caller gets
        // no response at all.
        if (client == null || !client.m()) {
            return;
        }
        final d2.b_2 client2 = billingManager.billingClient;
        Objects.requireNonNull(client2);
        Objects.requireNonNull(callback);
        final d2.e_2 result;
        // 1. Check service connection.
        if (!client2.m()) {
            result = d2.s_2.k;

         // 2. Check params.
        } else if (TextUtils.isEmpty(skuType)) {
            k5.i_2.f("BillingClient", "Please fix the input params. SKU type can't be empty.");
            result = d2.s_2.e;

        } else {
            final ArrayList productList = new ArrayList();
            java.util.Iterator iterator = skuListCopy.iterator();
            while (iterator.hasNext()) {
                final String skuId = (String) iterator.next();
                // An empty or null id throws before anything is submitted. E.g. ["a", ""] fails on
                // the second entry with nothing queued.
                if (TextUtils.isEmpty(skuId)) {
                    throw new IllegalArgumentException("SKU must be set.");
                }
                productList.add(new v(skuId));
            }
            // 3. Launch price query.
            final java.util.concurrent.Future launchedResult = client2.p(
                    new d2.a0_2(client2, skuType, productList, callback), 30000L, new d2.b0_2(callback), client2.n());
            if (launchedResult != null) {
                return;
            } else {
                result = client2.o();
            }

        }
        callback.c(result, null);
    }
}
