package d2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Old billing client stand-in (the Play billing service is not here): the client the billing2
 * tasks read. It is never ready and runs no task, so the tasks stop on their not-ready paths: no
 * details, no purchase flow, nothing bought. Its capability flags stay false.
 */
public final class b_2 {
    public final String b = "7.1.1";
    public final Handler c = new Handler(Looper.getMainLooper());
    public final Context e;
    public final PurchasesUpdatedListener listener;
    public boolean h;
    public boolean j;
    public boolean k;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean r;

    public b_2(Context context, PurchasesUpdatedListener listener) {
        this.e = context;
        this.listener = listener;
    }

    /** Whether the service is connected: never. */
    public boolean m() {
        return false;
    }

    public Handler n() {
        return c;
    }

    public e_2 o() {
        return s_2.k;
    }

    /** Runs a task on the service; with no service bound nothing runs (null). */
    public <T> T p(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        return null;
    }
}
