package control;

import java.util.concurrent.Callable;

import device.ResultHolder;

/** Replacement for the camera library (io.fotoapparat is not served): takes a photo; its value is the JPEG. */
public final class CaptureRequest implements Callable<Object> {
    private final ResultHolder device;

    public CaptureRequest(ResultHolder device) {
        this.device = device;
    }

    @Override
    public Object call() {
        return device.takePicture();
    }
}
