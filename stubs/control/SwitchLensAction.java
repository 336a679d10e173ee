package control;

import java.util.concurrent.Callable;

import configuration.LensConfiguration;
import kotlin.jvm.functions.Function1;

/** Replacement for the camera library (io.fotoapparat is not served): closes the open lens and opens the one the new selector picks, which is then the lens in use. */
public final class SwitchLensAction implements Callable<Object> {
    private final CameraController controller;
    private final Function1 lensSelector;

    public SwitchLensAction(CameraController controller, Function1 lensSelector, LensConfiguration lensConfiguration) {
        this.controller = controller;
        this.lensSelector = lensSelector;
    }

    @Override
    public Object call() {
        controller.lensSelector = lensSelector;
        controller.resultHolder.close();
        controller.resultHolder.open(lensSelector);
        return null;
    }
}
