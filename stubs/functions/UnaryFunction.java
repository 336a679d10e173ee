package functions;

/** Stand-in alias: the camera library's one-argument function type (Kotlin's Function1), as the app's selectors call it. */
public interface UnaryFunction<A, R> {

    R apply(A argument);
}
