package parameters;

import java.util.List;

/** Replacement for the camera library (io.fotoapparat is not served): a lens's zoom capability. */
public final class CameraCapabilities {

    /** A zoom in stepCount steps; zoomRatios has one ratio per step (100 is 1x, as the camera reports it). */
    public static final class CameraZoomConfig {
        public final int stepCount;
        public final List<Integer> zoomRatios;

        public CameraZoomConfig(int stepCount, List<Integer> zoomRatios) {
            this.stepCount = stepCount;
            this.zoomRatios = zoomRatios;
        }
    }
}
