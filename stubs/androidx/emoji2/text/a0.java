package androidx.emoji2.text;

/**
 * Remote Config's settings (part of the Remote Config replacement), under the name the app calls:
 * {@code a} the fetch timeout and {@code b} the minimum fetch interval, both in seconds.
 */
public final class a0 {
    public long a = 60L;
    /**
     * Left at 0 here; Firebase's default minimum fetch interval is 12 hours.
     */
    public long b;
}
