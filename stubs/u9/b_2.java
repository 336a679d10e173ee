package u9;

import parameters.CameraFeatures;

/** Replacement for the camera library (io.fotoapparat is not served): its flash modes under the shrunk name; {@code e_2.v} is the torch. */
public final class b_2 {

    public static final class e_2 {
        public static final Object v = CameraFeatures.FlashAvailableFeature.INSTANCE;
    }
}
