package billing;

import products.ProductQueryBuilder;

/** Billing client stand-in: QueryProductDetailsParams.Product, built from its builder. */
public final class ProductQuery {
    public final String productId;
    public final String productType;

    public ProductQuery(ProductQueryBuilder builder) {
        this.productId = builder.productId;
        this.productType = builder.productType;
    }
}
