package z9;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Replacement for the camera library (io.fotoapparat is not served): its done-listener under the
 * shrunk name; as a {@link Function1} it hands the value to {@link #a}.
 */
public interface j_2<T> extends Function1<T, Object> {

    void a(T result);

    @Override
    default Object invoke(T result) {
        a(result);
        return Unit.INSTANCE;
    }
}
