package d2;

import d5.lx1;

/** Old billing client stand-in: answers a consume request's listener with SERVICE_TIMEOUT. */
public final class h implements Runnable {
    public final lx1 listener;

    public h(lx1 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        lx1.g(s_2.l);
    }
}
