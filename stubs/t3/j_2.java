package t3;

/** Stand-in for AdMob's load error (AdMob is not served here): {@code a} the code, {@code b} the message. */
public final class j_2 {

    public final int a;
    public final String b;

    public j_2(int code, String message) {
        this.a = code;
        this.b = message;
    }
}
