package d2;

/** Old billing client stand-in: ConsumeParams, {@code a} the purchase token. */
public final class a_2 {
    public String a;
}
