package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Billing client stand-in: the client's purchases receiver; the stand-in never registers it. */
public final class BillingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void unregister(Context context) {
    }
}
