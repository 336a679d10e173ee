package query;

import com.google.android.gms.internal.play_billing.f_2;

/** Billing client stand-in: QueryProductDetailsParams.Builder. */
public final class ProductDetailsQueryBuilder {
    public f_2 productList;
}
