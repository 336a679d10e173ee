package d2;

/** Old billing client stand-in: one SKU of a details query. */
public final class v {
    public final String a;

    public v(String skuId) {
        this.a = skuId;
    }
}
