package parameters;

/**
 * Replacement for the camera library (io.fotoapparat is not served): the flash modes. The torch
 * goes by two names (the flash-on selector asks for ZoomFeature, the capability check looks for
 * FlashAvailableFeature): one object; FlashFeature is flash off.
 */
public final class CameraFeatures {

    public static final class FlashAvailableFeature {
        public static final FlashAvailableFeature INSTANCE = new FlashAvailableFeature();
    }

    public static final class ZoomFeature {
        public static final Object INSTANCE = FlashAvailableFeature.INSTANCE;
    }

    public static final class FlashFeature {
        public static final FlashFeature INSTANCE = new FlashFeature();
    }
}
