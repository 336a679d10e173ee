/*
 * Consumes one Purchase by its token on the manager's billing client. run() checks m(), then the
 * token, then billingClient.k, and the first failing check yields a fixed d2.e_2. Otherwise a
 * d2.g_2 task is submitted through p with a 30000 ms timeout. A non-null Future ends run() and
 * leaves the reply to that task. A null Future falls back to o(). Results decided here go to the
 * static ConsumeLogger.onConsumeResponse.
 */
package app.billing2;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import d2.s_2;

import java.util.Objects;

public final class ConsumePurchaseTask implements Runnable {
    public final Purchase purchase;
    public final BillingManager billingManager;

    public ConsumePurchaseTask(Purchase purchase, BillingManager billingManager) {
        this.purchase = purchase;
        this.billingManager = billingManager;
    }

    @Override
    public final void run() {
        final Purchase cpmcConsume = this.purchase;
        final BillingManager cpmcBillingManager = this.billingManager;
        d2.e_2 result;

        String token = cpmcConsume.getPurchaseToken();
        // A null token throws before any client call. An empty token passes this check and is
        // rejected later with s_2.h.
        if (token == null) {
            throw new IllegalArgumentException("Purchase token must be set");
        } else {
            d2.a_2 consumeParams = new d2.a_2();
            consumeParams.a = token;
            d2.b_2 billingClient = cpmcBillingManager.billingClient;
            Objects.requireNonNull(billingClient);
            final ConsumeLogger consumeListener = cpmcBillingManager.consumeListener;

            // 1. Check service connection.
            if (!billingClient.m()) {
                result = s_2.k;
            // 2. Check params.
            } else if (TextUtils.isEmpty(consumeParams.a)) {
                k5.i_2.f("BillingClient", "Please provide a valid purchase token.");
                result = s_2.h;
            // 3. Check billing API support.
            } else if (!billingClient.k) {
                result = s_2.b;
            // 4. Launch billing consume flow.
            } else if (billingClient.p(new d2.g_2(billingClient, consumeParams, consumeListener, 0), 30000L, new d2.h(consumeListener), billingClient.n()) != null) {
                return;
            } else {
                result = billingClient.o();
            }
            consumeListener.getClass();
            ConsumeLogger.onConsumeResponse(result);
        }
    }





}
