package d2;

import java.util.concurrent.Callable;

/** Old billing client stand-in: the plain buy intent request to the billing service. The stand-in client never runs it. */
public final class j_2 implements Callable<Object> {

    public j_2(b_2 client, String sku, String skuType) {
    }

    @Override
    public Object call() throws Exception {
        throw new IllegalStateException("Billing service not connected.");
    }
}
