package billing;

import com.google.android.gms.internal.play_billing.f_2;

import query.ProductDetailsQueryBuilder;

/** Billing client stand-in: QueryProductDetailsParams, built from its builder. */
public final class ProductDetailsQuery {
    public final f_2 productList;

    public ProductDetailsQuery(ProductDetailsQueryBuilder builder) {
        this.productList = builder.productList;
    }
}
