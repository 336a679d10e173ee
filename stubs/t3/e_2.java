package t3;

/** Stand-in for AdMob's ad request (AdMob is not served here). */
public final class e_2 {

    /**
     * The builder is ignored here; AdMob's request takes its settings from it.
     */
    public e_2(a_2 builder) {
    }

    public static final class a_2 {
    }
}
