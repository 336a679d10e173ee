package billing;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Billing client stand-in: the connection to the Play billing service; the stand-in never binds it. */
public final class BillingServiceConnection implements ServiceConnection {
    public final Object lock = new Object();
    public BillingSetupCallback listener;
    public boolean disconnected;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
