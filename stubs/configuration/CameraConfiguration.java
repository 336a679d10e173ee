package configuration;

import functions.UnaryFunction;

/** Replacement for the camera library (io.fotoapparat is not served): a change of the open lens's settings, here its flash mode selector. */
public final class CameraConfiguration {
    public UnaryFunction flashMode;

    public static final class ConfigurationBuilder {
        public final CameraConfiguration configuration = new CameraConfiguration();

        public void add(UnaryFunction flashMode) {
            configuration.flashMode = flashMode;
        }
    }
}
