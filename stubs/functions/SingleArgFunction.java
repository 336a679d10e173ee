package functions;

import kotlin.jvm.functions.Function1;

/** Stand-in alias: Kotlin's {@link Function1} under a made-up name; the focus view's listener type. */
public interface SingleArgFunction extends Function1 {
}
