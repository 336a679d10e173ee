package purchases;

import android.util.Log;

import billing.AcknowledgeResultListener;
import billing.BillingOutcome;

import com.android.billingclient.api.Purchase;

/** Listener of one purchase's acknowledgement: logs the answer. */
public final class AcknowledgeCallback implements AcknowledgeResultListener {
    public final Purchase purchase;

    public AcknowledgeCallback(Purchase purchase) {
        this.purchase = purchase;
    }

    @Override
    public void onAcknowledgeResult(BillingOutcome billingResult) {
        // Only logs; the purchase itself is not touched here.
        Log.d("BillingLifecycle", "acknowledgePurchase: " + billingResult.responseCode + " " + billingResult.debugMessage);
    }
}
