package androidx.activity;

/** Billing client stand-in: a shrinker-made static that BCL calls on its SkuDetails branches; it does nothing. */
public final class h_2 {

    public static void y(Object value) {
    }
}
