package billing;

import java.util.List;

/** Billing client stand-in: the purchases-updated listener (PurchasesUpdatedListener). */
public interface PurchaseUpdatesCallback {
    void onPurchasesUpdated(BillingOutcome billingResult, List purchases);
}
