package configuration;

import kotlin.jvm.functions.Function1;

/** Replacement for the camera library (io.fotoapparat is not served): a change of the open lens's settings, here its flash mode selector. */
public final class CameraConfiguration {
    public Function1 flashMode;

    public static final class ConfigurationBuilder {
        public final CameraConfiguration configuration = new CameraConfiguration();

        public void add(Function1 flashMode) {
            configuration.flashMode = flashMode;
        }
    }
}
