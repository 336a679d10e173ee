package logging;

/** Replacement for the camera library (io.fotoapparat is not served): its logger, which logs nothing. */
public final class CaptureLogger {

    public void reset() {
    }
}
