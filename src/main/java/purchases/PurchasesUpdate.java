package purchases;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import wpap.poster.maker.style.popart.iap.BillingClientLifecycle;

/** Block launched by BillingClientLifecycle with a new purchase list: hands it to its listener, on the main thread. */
public final class PurchasesUpdate implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingClientLifecycle billingClientLifecycle;
    /**
     * A raw list, handed to the listener as it is.
     */
    public final List purchases;

    /**
     * The continuation is not stored; invoke returns Unit at once.
     */
    public PurchasesUpdate(BillingClientLifecycle billingClientLifecycle, List purchases, Continuation<? super Unit> completion) {
        this.billingClientLifecycle = billingClientLifecycle;
        this.purchases = purchases;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Read once; with no listener set, the purchase list is dropped.
        PremiumChecker listener = billingClientLifecycle.purchasesListener;
        if (listener != null) {
            // The listener runs on the main thread, whatever thread the coroutine runs on.
            new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(purchases));
        }
        return Unit.INSTANCE;
    }
}
