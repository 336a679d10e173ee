package pending;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import logging.CaptureLogger;

/** Replacement for the camera library (io.fotoapparat is not served): a pending camera value, awaited on {@code executor}. */
public final class CaptureTask {
    public final Future future;
    public final CaptureLogger logger;
    public final ExecutorService executor;

    public CaptureTask(Future future, CaptureLogger logger, ExecutorService executor) {
        this.future = future;
        this.logger = logger;
        this.executor = executor;
    }
}
