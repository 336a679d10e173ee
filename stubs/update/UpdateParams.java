package update;

/** Billing client stand-in: BillingFlowParams.SubscriptionUpdateParams. */
public final class UpdateParams {
    /**
     * Plain public fields here, unlike the library class, which is made through its builder.
     */
    public Object oldPurchaseToken;
    public Object originalTransactionId;
    public int replacementMode;
}
