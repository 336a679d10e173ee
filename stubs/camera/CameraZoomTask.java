package camera;

import java.util.concurrent.Callable;

import control.CameraController;

/** Replacement for the camera library (io.fotoapparat is not served): sets the open lens's zoom (0 to 1). */
public final class CameraZoomTask implements Callable<Object> {
    private final CameraController controller;
    private final float level;

    public CameraZoomTask(CameraController controller, float level) {
        this.controller = controller;
        this.level = level;
    }

    @Override
    public Object call() {
        controller.resultHolder.setZoom(level);
        return null;
    }
}
