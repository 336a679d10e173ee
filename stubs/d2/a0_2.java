package d2;

import java.util.concurrent.Callable;

/** Old billing client stand-in: the SKU details query to the billing service. The stand-in client never runs it. */
public final class a0_2 implements Callable<Object> {

    public a0_2(b_2 client, String skuType, java.util.ArrayList skus, j7.k0_2 callback) {
    }

    @Override
    public Object call() throws Exception {
        throw new IllegalStateException("Billing service not connected.");
    }
}
