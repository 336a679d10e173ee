package a4;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

/**
 * Stand-in for AdMob's native ad loader (AdMob is not served here). No ad server answers: every
 * load ends with "no fill", delivered to the ad listener on the main looper after the load call
 * returns. A loader without a listener (the fallback) answers nothing.
 */
public class c3_2 {

    private final u3_2 adListener;
    private boolean loading;

    public c3_2(d3_2 service) {
        this(service, null);
    }

    c3_2(d3_2 service, u3_2 adListener) {
        this.adListener = adListener;
    }

    /** Whether a load is still waiting for its answer. */
    public synchronized boolean f() throws RemoteException {
        return loading;
    }

    public synchronized void a(t3.e_2 request) {
        if (adListener == null) {
            return;
        }
        loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                loading = false;
            }
            adListener.listener.d(new t3.j_2(3, "No fill."));
        });
    }
}
