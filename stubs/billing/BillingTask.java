package billing;

import java.util.concurrent.Callable;

/**
 * Billing client stand-in: a request to the billing service (product details, acknowledgement or a
 * plain buy intent, by kind). The stand-in client binds no service, so it never runs one.
 */
public final class BillingTask implements Callable<Object> {
    public final PlayBillingClient client;
    public final Object request;
    public final Object callback;
    public final int kind;

    public BillingTask(PlayBillingClient client, Object request, Object callback, int kind) {
        this.client = client;
        this.request = request;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        throw new IllegalStateException("Billing service not connected.");
    }
}
