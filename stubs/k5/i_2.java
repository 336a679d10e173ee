package k5;

import android.os.Bundle;
import android.util.Log;

/** Old billing client stand-in: the library's BillingHelper (core count, response bundle reads, logs). */
public final class i_2 {
    public static final int a = Runtime.getRuntime().availableProcessors();

    public static int a(Bundle bundle, String tag) {
        return com.google.android.gms.internal.play_billing.s_2.a(tag, bundle);
    }

    public static String d(Bundle bundle, String tag) {
        return com.google.android.gms.internal.play_billing.s_2.c(tag, bundle);
    }

    public static void f(String tag, String message) {
        Log.w(tag, message);
    }

    public static void g(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
