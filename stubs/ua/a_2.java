package ua;

/** Stand-in alias: Kotlin's {@code Function0} under the shrinker's name, with {@code invoke} named {@code a}. */
public interface a_2<R> {
    R a();
}
