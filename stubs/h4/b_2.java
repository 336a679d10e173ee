package h4;

/** Stand-in for AdMob's native ad (AdMob is not served here): {@code d()} an asset, {@code a()} destroy. */
public abstract class b_2 {

    public abstract Object d();

    public abstract void a();

    /** Hears a loaded native ad. */
    public interface c_2 {
        void a(d5.p30 ad);
    }
}
