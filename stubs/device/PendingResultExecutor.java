package device;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Replacement for the camera library (io.fotoapparat is not served): the thread on which pending camera values are awaited. */
public final class PendingResultExecutor {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
}
