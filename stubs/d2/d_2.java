package d2;

import java.util.ArrayList;

import k5.t_2;

/** Old billing client stand-in: BillingFlowParams, with its product params and update params. */
public final class d_2 {
    public boolean a;
    public String b;
    public String c;
    public d_2.b_2 d;
    public t_2 e;
    public ArrayList f;
    public boolean g;

    /** ProductDetailsParams. */
    public static final class a_2 {
    }

    /** SubscriptionUpdateParams: {@code a} the old purchase token, {@code b} the proration mode. */
    public static final class b_2 {
        public String a;
        public int b;
    }
}
