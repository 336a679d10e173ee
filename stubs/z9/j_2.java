package z9;

import functions.UnaryFunction;

import kotlin.Unit;

/**
 * Replacement for the camera library (io.fotoapparat is not served): its done-listener under the
 * shrunk name; as a {@link UnaryFunction} it hands the value to {@link #a}.
 */
public interface j_2<T> extends UnaryFunction<T, Object> {

    void a(T result);

    @Override
    default Object apply(T result) {
        a(result);
        return Unit.INSTANCE;
    }
}
