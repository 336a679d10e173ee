package t3;

/** Stand-in for AdMob's ad listener (AdMob is not served here); {@code d} hears a failed load. */
public abstract class c_2 {

    public void d(j_2 error) {
    }
}
