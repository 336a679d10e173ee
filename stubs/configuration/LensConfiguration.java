package configuration;

/** Replacement for the camera library (io.fotoapparat is not served): the settings a lens opens with; the stand-in device opens every lens with flash off and no zoom. */
public final class LensConfiguration {
}
