package com.google.android.gms.internal.play_billing;

import coroutines.ParentJob;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Two statics the shrinker merged into one class: the context of BillingClientLifecycle's scope
 * (its job plus its dispatcher), and which product details codes are unexpected (logged as a warning).
 */
public final class k0_2 {

    public static CoroutineContext z(ParentJob job, CoroutineDispatcher dispatcher) {
        return job.job.plus(dispatcher);
    }

    public static boolean u(int responseCode) {
        // FEATURE_NOT_SUPPORTED, ITEM_ALREADY_OWNED, ITEM_NOT_OWNED
        return responseCode == -2 || responseCode == 7 || responseCode == 8;
    }
}
