package control;

import java.util.concurrent.Callable;

/** Replacement for the camera library (io.fotoapparat is not served): closes the open lens. */
public final class StopAction implements Callable<Object> {
    private final CameraController controller;

    public StopAction(CameraController controller) {
        this.controller = controller;
    }

    @Override
    public Object call() {
        controller.resultHolder.close();
        return null;
    }
}
