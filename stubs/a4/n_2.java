package a4;

/** Stand-in for AdMob's client (AdMob is not served here). */
public final class n_2 {
}
