package a4;

/** Stand-in for AdMob's wrapper of an ad listener (AdMob is not served here). */
public final class u3_2 {

    public final t3.c_2 listener;

    public u3_2(t3.c_2 listener) {
        this.listener = listener;
    }
}
