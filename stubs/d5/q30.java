package d5;

/** Stand-in for AdMob's wrapper of a native-ad-loaded listener (AdMob is not served here). */
public final class q30 {

    public final h4.b_2.c_2 listener;

    public q30(h4.b_2.c_2 listener) {
        this.listener = listener;
    }
}
