package tasks;

import billing.AcknowledgeResultListener;
import billing.BillingResults;
import billing.PlayBillingClient;
import billing.ProductDetailsCallback;

import java.util.ArrayList;

/** Billing client stand-in: answers a request's listener with SERVICE_TIMEOUT (12 product details, 14 acknowledgement). */
public final class TimeoutRunnable implements Runnable {
    public final PlayBillingClient client;
    public final Object listener;
    public final int kind;

    public TimeoutRunnable(PlayBillingClient client, Object listener, int kind) {
        this.client = client;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            ((ProductDetailsCallback) listener).processProductDetails(BillingResults.SERVICE_TIMEOUT, new ArrayList());
        } else if (kind == 14) {
            ((AcknowledgeResultListener) listener).onAcknowledgeResult(BillingResults.SERVICE_TIMEOUT);
        }
    }
}
