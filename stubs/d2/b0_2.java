package d2;

/** Old billing client stand-in: answers a SKU details query's callback with SERVICE_TIMEOUT. */
public final class b0_2 implements Runnable {
    public final j7.k0_2 callback;

    public b0_2(j7.k0_2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.c(s_2.l, null);
    }
}
