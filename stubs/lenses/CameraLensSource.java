package lenses;

/** Replacement for the camera library (io.fotoapparat is not served): the lens positions, back (LensFacing) and front (LensFacingNone). */
public final class CameraLensSource {

    public static final class LensFacing {
        public static final LensFacing INSTANCE = new LensFacing();
    }

    public static final class LensFacingNone {
        public static final LensFacingNone INSTANCE = new LensFacingNone();
    }
}
