package billing;

/** Billing client stand-in: the library's fixed results, under the names BCL calls. */
public final class BillingResults {
    public static final BillingOutcome OK = create("", 0);
    public static final BillingOutcome SERVICE_DISCONNECTED = create("Service connection is disconnected.", -1);
    public static final BillingOutcome SERVICE_TIMEOUT = create("Timeout communicating with service.", -3);
    public static final BillingOutcome PRODUCT_DETAILS_UNSUPPORTED = create("Client does not support ProductDetails.", -2);
    public static final BillingOutcome INVALID_PURCHASE_TOKEN = create("Invalid purchase token.", 5);
    public static final BillingOutcome API_VERSION_UNSUPPORTED = create("Client does not support the feature.", 3);
    public static final BillingOutcome EXTRA_PARAMS_UNSUPPORTED = create("Client does not support extra params.", -2);
    public static final BillingOutcome MULTI_ITEM_UNSUPPORTED = create("Client does not support multi-item purchases.", -2);
    public static final BillingOutcome OFFER_TOKEN_UNSUPPORTED = create("Client does not support offer_id_token.", -2);
    public static final BillingOutcome SUBSCRIPTIONS_UNSUPPORTED = create("Client does not support subscriptions.", -2);
    public static final BillingOutcome LISTENER_MISSING = create("Unable to launch billing flow: no purchases listener.", 5);

    public static BillingOutcome create(String debugMessage, int responseCode) {
        return new BillingOutcome(responseCode, debugMessage);
    }
}
