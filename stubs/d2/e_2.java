package d2;

/** Old billing client stand-in: BillingResult, {@code a} the response code and {@code b} its message. */
public final class e_2 {
    public int a;
    public String b;
}
