package control;

import java.util.concurrent.Callable;

/** Replacement for the camera library (io.fotoapparat is not served): opens the lens in use. */
public final class StartAction implements Callable<Object> {
    private final CameraController controller;

    public StartAction(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public Object call() {
        controller.resultHolder.open(controller.lensSelector);
        return null;
    }
}
