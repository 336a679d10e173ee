package purchases;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import wpap.poster.maker.style.popart.iap.BillingClientLifecycle;

/** Block launched by BillingClientLifecycle when product details arrive: tells its listener, on the main thread. */
public final class ProductDetailsUpdate implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final BillingClientLifecycle billingClientLifecycle;

    /**
     * The continuation is not stored; invoke returns Unit at once.
     */
    public ProductDetailsUpdate(BillingClientLifecycle billingClientLifecycle, Continuation<? super Unit> completion) {
        this.billingClientLifecycle = billingClientLifecycle;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Read once; with no listener set, the update is dropped.
        PremiumChecker listener = billingClientLifecycle.purchasesListener;
        if (listener != null) {
            // Posted so the listener runs on the main thread, whatever thread the coroutine runs
            // on.
            new Handler(Looper.getMainLooper()).post(listener::showLifetimePrice);
        }
        return Unit.INSTANCE;
    }
}
