package billing;

/** Billing client stand-in: the acknowledge listener (AcknowledgePurchaseResponseListener). */
public interface AcknowledgeResultListener {
    void onAcknowledgeResult(BillingOutcome billingResult);
}
