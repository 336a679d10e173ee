package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

/** Billing client stand-in: the library's BillingHelper (logs, and the code and message of a response bundle). */
public final class s_2 {

    public static int a(String tag, Bundle bundle) {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        // A missing code counts as OK (0), as in the library, but this stub logs nothing for it.
        if (code == null) {
            return 0;
        }
        if (code instanceof Integer) {
            return (Integer) code;
        }
        Log.w(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String c(String tag, Bundle bundle) {
        if (bundle == null || bundle.get("DEBUG_MESSAGE") == null) {
            return "";
        }
        return bundle.get("DEBUG_MESSAGE").toString();
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
