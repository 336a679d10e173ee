package billing;

import androidx.emoji2.text.s_2;

/**
 * Billing client stand-in: the request params BCL sends, a purchases query (product type) or an
 * acknowledgement (purchase token).
 */
public final class RequestParams {
    public String productType;
    public String purchaseToken;

    public RequestParams() {
    }

    public RequestParams(s_2 builder) {
        this.productType = builder.a;
    }
}
