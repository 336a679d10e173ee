package d5;

/** Stand-in alias: Kotlin's UNINITIALIZED_VALUE marker of a lazy value, under the shrinker's name. */
public final class ds0 {
    public static final ds0 z = new ds0();
}
