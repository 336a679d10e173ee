package control;

import java.util.concurrent.Callable;

import device.ResultHolder;

/** Replacement for the camera library (io.fotoapparat is not served): the focus step before a photo. */
public final class CaptureAction implements Callable<Object> {
    private final ResultHolder device;

    public CaptureAction(ResultHolder device) {
        this.device = device;
    }

    @Override
    public Object call() {
        device.focus();
        return null;
    }
}
