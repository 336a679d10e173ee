package d2;

import java.util.concurrent.Callable;

/** Old billing client stand-in: the buy intent request with extra params to the billing service. The stand-in client never runs it. */
public final class i_2 implements Callable<Object> {

    public i_2(b_2 client, int apiVersion, String sku, String skuType, d_2 flowParams, android.os.Bundle extras) {
    }

    @Override
    public Object call() throws Exception {
        throw new IllegalStateException("Billing service not connected.");
    }
}
