package billing;

import java.util.List;

/** Billing client stand-in: the purchases query listener (PurchasesResponseListener). */
public interface PurchasesQueryCallback {
    void onQueryPurchasesResponse(BillingOutcome billingResult, List purchases);
}
