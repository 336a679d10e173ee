package com.google.android.gms.internal.measurement;

/** Billing client stand-in: BillingFlowParams.ProductDetailsParams.Builder; {@code r} the details, {@code s} the offer token. */
public final class a5_2 {
    public Object r;
    public Object s;
}
