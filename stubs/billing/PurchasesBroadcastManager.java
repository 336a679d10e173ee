package billing;

import android.content.Context;

/** Billing client stand-in: the client's broadcast manager; the stand-in client never makes one. */
public final class PurchasesBroadcastManager {
    public final Context context;
    public final PurchaseUpdatesCallback purchasesListener;
    public final BillingReceiver primaryReceiver = new BillingReceiver();
    public final BillingReceiver secondaryReceiver = new BillingReceiver();

    public PurchasesBroadcastManager(Context context, PurchaseUpdatesCallback purchasesListener) {
        this.context = context;
        this.purchasesListener = purchasesListener;
    }
}
