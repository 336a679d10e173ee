package errors;

/** Replacement for the camera library (io.fotoapparat is not served): the exception of a failed camera step. */
public class CameraException extends RuntimeException {

    public CameraException(String message) {
        super(message);
    }
}
