package a4;

/** Stand-in for AdMob's empty loader service (AdMob is not served here). */
public final class d3_2 {
}
