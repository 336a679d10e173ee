package billing;

/** Billing client stand-in: the setup listener (BillingClientStateListener) with the one method BCL has. */
public interface BillingSetupCallback {
    void onBillingSetupFinished(BillingOutcome billingResult);
}
