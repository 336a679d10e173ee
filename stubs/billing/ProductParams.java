package billing;

import com.google.android.gms.internal.measurement.a5_2;

/** Billing client stand-in: BillingFlowParams.ProductDetailsParams, built from its builder. */
public final class ProductParams {
    public final ProductInfo product;
    public final String offerToken;

    public ProductParams(a5_2 builder) {
        this.product = (ProductInfo) builder.r;
        this.offerToken = (String) builder.s;
    }
}
