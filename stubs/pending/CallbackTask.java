package pending;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/** Replacement for the camera library (io.fotoapparat is not served): hands a value that arrived on to its listener; a failed one reaches no listener. */
public final class CallbackTask implements Function1<Object, Object> {
    private final Function1 listener;

    public CallbackTask(Function1 listener) {
        this.listener = listener;
    }

    @Override
    public Object invoke(Object value) {
        if (value != null) {
            listener.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
