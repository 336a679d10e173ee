package d2;

import app.billing2.ConsumeLogger;

/** Old billing client stand-in: answers a consume request's listener with SERVICE_TIMEOUT. */
public final class h implements Runnable {
    public final ConsumeLogger listener;

    public h(ConsumeLogger listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ConsumeLogger.onConsumeResponse(s_2.l);
    }
}
