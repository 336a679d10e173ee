package pending;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

/**
 * Replacement for the camera library (io.fotoapparat is not served): waits for a pending value and
 * hands it to the callback on the main thread; a value that failed or was cancelled arrives as null.
 */
public final class ExecutorTask implements Runnable {
    private final CaptureTask task;
    private final Function1 callback;

    public ExecutorTask(CaptureTask task, Function1 callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = task.future.get();
        } catch (Exception e) {
            value = null;
        }
        Object result = value;
        new Handler(Looper.getMainLooper()).post(() -> callback.invoke(result));
    }
}
