package androidx.emoji2.text;

/** Billing client stand-in: QueryPurchasesParams.Builder under the name BCL calls; {@code a} is the product type. */
public final class s_2 {
    public String a;

    public s_2(int kind) {
    }
}
