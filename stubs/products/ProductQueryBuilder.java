package products;

/** Billing client stand-in: QueryProductDetailsParams.Product.Builder. */
public final class ProductQueryBuilder {
    public String productId;
    public String productType;
}
