package billing;

import android.content.Context;
import android.os.Handler;
import android.os.IInterface;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.internal.play_billing.l2_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

/**
 * Billing client stand-in (the Play billing service is not here): the client under the name BCL
 * calls. Setup answers BILLING_UNAVAILABLE, it is never ready, queries answer SERVICE_DISCONNECTED
 * and no task is ever run, so no details come and nothing is bought.
 */
public final class PlayBillingClient {
    public final PendingPurchaseOptions pendingPurchaseOptions;
    public final Context appContext;
    public final PurchaseUpdatesCallback purchasesCallback;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String libraryVersion = "7.1.1";
    public int connectionState;
    public PurchasesBroadcastManager broadcastManager;
    public BillingServiceConnection serviceConnection;
    public IInterface service;
    public ExecutorService executor;
    public boolean productDetailsSupported;
    public boolean apiLevel9Supported;
    public boolean subscriptionsSupported;
    public boolean extraParamsSupported;
    public boolean multiItemSupported;
    public boolean pendingSubscriptionsSupported;
    public boolean alternativeBillingEnabled;
    public boolean offerTokenSupported;
    public boolean packageNameSupported;

    public PlayBillingClient(PendingPurchaseOptions options, Context context, PurchaseUpdatesCallback callback) {
        this.pendingPurchaseOptions = options;
        this.appContext = context.getApplicationContext();
        this.purchasesCallback = callback;
    }

    public boolean isReady() {
        // Always false here, whereas the library's isReady turns true once its service connection
        // is established.
        return false;
    }

    public void startConnection(BillingSetupCallback callback) {
        Log.w("BillingClient", "Billing service unavailable on device.");
        connectionState = 0;
        // Answers code 3 at once without binding anything, where the library binds the Play
        // billing service.
        callback.onBillingSetupFinished(BillingResults.create("Billing service unavailable on device.", 3));
    }

    public void queryPurchasesAsync(RequestParams params, PurchasesQueryCallback callback) {
        callback.onQueryPurchasesResponse(BillingResults.SERVICE_DISCONNECTED, new ArrayList());
    }

    /** Runs a task on the service; with no service bound nothing runs (null). */
    public Future submitTask(Callable task, long timeoutMillis, Runnable onTimeout, Handler handler) {
        // Always null and runs nothing, where the library returns the submitted task's future.
        return null;
    }

    public Handler callbackHandler() {
        return mainHandler;
    }

    public BillingOutcome connectionErrorResult() {
        return BillingResults.SERVICE_DISCONNECTED;
    }

    public void logEvent(Object event) {
        Log.d("BillingClient", String.valueOf(event));
    }

    public void logFailure(l2_2 failure) {
        Log.d("BillingClient", String.valueOf(failure));
    }

    public void notifyPurchasesUpdated(BillingOutcome result) {
        mainHandler.post(() -> purchasesCallback.onPurchasesUpdated(result, null));
    }
}
