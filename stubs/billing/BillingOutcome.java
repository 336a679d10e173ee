package billing;

/** Billing client stand-in (Play Billing's BillingResult under the name BCL calls): a response code and its message. */
public final class BillingOutcome {
    public final int responseCode;
    public final String debugMessage;

    public BillingOutcome(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
