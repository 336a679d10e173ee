package billing;

/** Billing client stand-in: PendingPurchasesParams, which product kinds may be bought as pending. */
public final class PendingPurchaseOptions {
    public boolean oneTimeEnabled;
    public boolean subscriptionsEnabled;
}
