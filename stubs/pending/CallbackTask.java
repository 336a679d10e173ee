package pending;

import functions.UnaryFunction;

import kotlin.Unit;

/** Replacement for the camera library (io.fotoapparat is not served): hands a value that arrived on to its listener; a failed one reaches no listener. */
public final class CallbackTask implements UnaryFunction<Object, Object> {
    private final UnaryFunction listener;

    public CallbackTask(UnaryFunction listener) {
        this.listener = listener;
    }

    @Override
    public Object apply(Object value) {
        if (value != null) {
            listener.apply(value);
        }
        return Unit.INSTANCE;
    }
}
