package a4;

/** Stand-in for AdMob's client holder (AdMob is not served here). */
public final class p_2 {

    public static final p_2 f = new p_2();

    public final n_2 b = new n_2();
}
