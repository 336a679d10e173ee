package com.google.android.gms.internal.play_billing;

/** Billing client stand-in: a failure record of the library's logger (reason, operation, response code). */
public final class l2_2 {
    public final int reason;
    public final int operation;
    public final int responseCode;

    public l2_2(int reason, int operation, int responseCode) {
        this.reason = reason;
        this.operation = operation;
        this.responseCode = responseCode;
    }

    @Override
    public String toString() {
        return "failure reason=" + reason + " operation=" + operation + " response=" + responseCode;
    }
}
