package billing;

import android.os.Bundle;

import java.util.concurrent.Callable;

/** Billing client stand-in: the buy-intent request with extra params. The stand-in client never runs it. */
public final class BuyIntentTask implements Callable<Bundle> {
    public final PlayBillingClient client;
    public final int apiVersion;
    public final String productId;
    public final String productType;
    public final FlowParams flowParams;
    public final Bundle extras;

    public BuyIntentTask(PlayBillingClient client, int apiVersion, String productId, String productType, FlowParams flowParams, Bundle extras) {
        this.client = client;
        this.apiVersion = apiVersion;
        this.productId = productId;
        this.productType = productType;
        this.flowParams = flowParams;
        this.extras = extras;
    }

    @Override
    public Bundle call() throws Exception {
        // Always throws; the library's request instead asks the bound billing service for a buy
        // intent.
        throw new IllegalStateException("Billing service not connected.");
    }
}
