package d5;

/** Stand-in for AdMob's mediation adapter creator (AdMob is not served here). */
public final class z00 {
}
