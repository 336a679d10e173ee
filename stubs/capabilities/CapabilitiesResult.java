package capabilities;

import java.util.Collection;

import g9.a_2;

/**
 * Replacement for the camera library (io.fotoapparat is not served): what the open lens can do:
 * its zoom ({@code CameraZoomConfig}, or null) and its flash modes (the same set as {@code b}).
 */
public final class CapabilitiesResult extends a_2 {
    public final Object capabilities;
    public final Collection<Object> features;

    public CapabilitiesResult(Object capabilities, Collection<Object> features) {
        super(features);
        this.capabilities = capabilities;
        this.features = features;
    }
}
