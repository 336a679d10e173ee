package d2;

import java.util.concurrent.Callable;

/** Old billing client stand-in: the consume request to the billing service. The stand-in client never runs it. */
public final class g_2 implements Callable<Object> {

    public g_2(b_2 client, a_2 params, app.billing2.ConsumeLogger listener, int kind) {
    }

    @Override
    public Object call() throws Exception {
        throw new IllegalStateException("Billing service not connected.");
    }
}
