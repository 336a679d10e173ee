package control;

import android.content.Context;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import configuration.LensConfiguration;
import device.PendingResultExecutor;
import device.ResultHolder;
import dispatch.CameraDispatcher;
import kotlin.jvm.functions.Function1;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;
import logging.CaptureLogger;
import pending.CaptureTask;

/**
 * Replacement for the camera library's controller (io.fotoapparat is not served): the stand-in
 * device, the lens in use and the dispatcher that runs every step. The stand-in device draws
 * nothing into the camera and focus views. {@code errorCallback} gets the CameraException of a
 * failed step. The stand-in device opens every lens with its defaults, so it needs no lens
 * configuration.
 */
public final class CameraController {
    public static final Object lock = new Object();
    public final ResultHolder resultHolder = new ResultHolder();
    public final CaptureLogger logger = new CaptureLogger();
    public final CameraDispatcher dispatcher = new CameraDispatcher(this);
    public Function1 errorCallback;
    Function1 lensSelector;

    public CameraController(Context context, CameraView cameraView, FocusView focusView, Function1 lensSelector, LensConfiguration lensConfiguration) {
        this.lensSelector = lensSelector;
    }

    /** Queues a query of the open lens's capabilities; the pending value is a CapabilitiesResult. */
    public CaptureTask getCaptureTask() {
        Future future = dispatcher.dispatch(new CameraDispatcher.CameraEventPayload<Callable<Object>>(false, resultHolder::capabilities));
        return new CaptureTask(future, logger, PendingResultExecutor.executor);
    }
}
