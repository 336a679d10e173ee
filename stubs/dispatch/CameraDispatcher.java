package dispatch;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import control.CameraController;
import errors.CameraException;

/**
 * Replacement for the camera library (io.fotoapparat is not served): runs the camera actions in
 * order on the one camera thread. Cancellable actions are kept in {@code futures}; a step that fails
 * goes to the controller's error callback on the main thread.
 */
public final class CameraDispatcher {
    private static final ExecutorService cameraThread = Executors.newSingleThreadExecutor();
    public final List<Future> futures = new ArrayList<>();
    private final CameraController controller;

    public CameraDispatcher(CameraController controller) {
        this.controller = controller;
    }

    public static boolean isActive(Future future) {
        return !future.isDone();
    }

    public Future dispatch(CameraEventPayload<?> payload) {
        Future future = cameraThread.submit(() -> {
            try {
                return payload.action.call();
            } catch (CameraException e) {
                if (controller.errorCallback != null) {
                    new Handler(Looper.getMainLooper()).post(() -> controller.errorCallback.invoke(e));
                }
                throw e;
            }
        });
        if (payload.cancellable) {
            futures.add(future);
        }
        return future;
    }

    public static final class CameraEventPayload<T extends Callable<?>> {
        final boolean cancellable;
        final T action;

        public CameraEventPayload(boolean cancellable, T action) {
            this.cancellable = cancellable;
            this.action = action;
        }
    }
}
