package control;

import java.util.concurrent.Callable;

import configuration.CameraConfiguration;

/** Replacement for the camera library (io.fotoapparat is not served): applies a configuration (its flash mode) to the open lens. */
public final class ConfigureAction implements Callable<Object> {
    private final CameraController controller;
    private final CameraConfiguration configuration;

    public ConfigureAction(CameraController controller, CameraConfiguration configuration) {
        this.controller = controller;
        this.configuration = configuration;
    }

    @Override
    public Object call() {
        controller.resultHolder.setFlash(configuration.flashMode);
        return null;
    }
}
