/*
 * Connects to Play Billing as soon as it is built and keeps the setup response code in state,
 * which gates every task passed to execute. Once setup answers OK, the listener is told it is
 * ready and asked to query purchases, and a QueryPurchasesTask runs. Store updates go to
 * handlePurchases, which reports pending purchases, drops any whose check fails, and hands the
 * kept list to the listener.
 */
package app.billing2;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The store's billing manager: connects to Play Billing, runs the billing2 tasks once setup is OK,
 * and passes on only purchases that are bought and whose signature verifies.
 */
public final class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    /** The store screen's side of the manager. */
    public interface BillingListener {
        void onPurchasesUpdated(ArrayList<Purchase> purchases);

        void onBillingReady();

        void queryPurchases();

        void onPurchasePending();
    }

    public final BillingListener listener;
    public final BillingClient client;
    public final d2.b_2 billingClient;
    /**
     * Every purchase that has passed the check so far; nothing here clears it, so each report also
     * carries the earlier ones.
     */
    public final ArrayList<Purchase> purchases = new ArrayList<>();
    public ConsumeLogger consumeListener;
    /** The setup response code, -1 until setup answers. */
    public int state = -1;

    public BillingManager(Context context, BillingListener listener) {
        this.listener = listener;
        this.billingClient = new d2.b_2(context, this);
        // Pending purchases are enabled for one-time products, so a purchase can arrive in the
        // PENDING state.
        this.client = BillingClient.newBuilder(context).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        client.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Log.d("BillingManager", "Setup finished. Response code: " + billingResult.getResponseCode());
        state = billingResult.getResponseCode();
        // On any other code the listener is not told; state keeps that code, so later tasks are
        // dropped.
        if (state == BillingClient.BillingResponseCode.OK) {
            listener.onBillingReady();
            listener.queryPurchases();
            // state is already OK here, so execute runs the query at once.
            execute(new QueryPurchasesTask(this));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Nothing here reconnects: until setup answers OK again, execute drops every task.
        state = -1;
    }

    /** Runs the task when setup is OK; otherwise it is dropped. */
    public void execute(Runnable task) {
        // The task runs synchronously on the caller's thread; a dropped task is only logged and
        // the caller gets no callback.
        if (state == BillingClient.BillingResponseCode.OK) {
            task.run();
        } else {
            Log.w("BillingManager", "Billing not ready (" + state + "), request dropped");
        }
    }

    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails) {
        execute(new BuyFlowTask(skuDetails, this, activity));
    }

    public void handlePurchases(List<Purchase> list) {
        for (Purchase purchase : list) {
            // A pending purchase is reported once for each such purchase and is neither checked
            // nor kept.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                listener.onPurchasePending();
                continue;
            }
            boolean verified = false;
            // An exception from the check leaves verified false, so the purchase is skipped like
            // one with a bad signature.
            try {
                verified = com.bumptech.glide.d_2.A(purchase.getOriginalJson(), purchase.getSignature());
            } catch (IOException e) {
                Log.e("BillingManager", "Got an exception trying to validate a purchase: " + e);
            }
            if (!verified) {
                Log.i("BillingManager", "Got a purchase: " + purchase + "; but signature is bad. Skipping...");
                continue;
            }
            purchases.add(purchase);
        }
        // Called even when this batch added nothing.
        listener.onPurchasesUpdated(purchases);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // A non-OK code, such as a user cancel, or a null list is only logged, and the listener
        // hears nothing.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && list != null) {
            handlePurchases(list);
        } else {
            Log.w("BillingManager", "onPurchasesUpdated: " + billingResult.getResponseCode() + " " + billingResult.getDebugMessage());
        }
    }
}
