package billing;

import com.google.android.gms.internal.play_billing.l2_2;

/** Billing client stand-in: the library's log records, an event code or a failure with its result. */
public final class BillingLogs {

    public static Object event(int code) {
        return "event " + code;
    }

    public static l2_2 failure(int reason, int operation, BillingOutcome result) {
        return new l2_2(reason, operation, result.responseCode);
    }
}
