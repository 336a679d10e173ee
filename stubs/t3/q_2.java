package t3;

/** Stand-in for AdMob's video options (AdMob is not served here). */
public final class q_2 {

    public final boolean startMuted;

    public q_2(a_2 builder) {
        this.startMuted = builder.a;
    }

    public static final class a_2 {
        /**
         * Starts false here; AdMob's builder starts with muted video on.
         */
        public boolean a;
    }
}
