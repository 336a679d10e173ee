package camera;

import app.sequence.ConstantValue;

import configuration.LensConfiguration;

import kotlin.jvm.functions.Function1;

import lenses.CameraLensSource;

/**
 * The two lenses the camera screen switches between. Each holds the selector that picks its lens
 * from the device's lenses and the configuration the lens opens with.
 */
public abstract class LensState {
    public final Function1 lensFacing;
    /**
     * Each lens is a singleton, so every user of it shares this configuration.
     */
    public final LensConfiguration lensConfiguration = new LensConfiguration();

    /**
     * Package-private, so only classes in this package can add lenses.
     */
    LensState(Function1 lensFacing) {
        this.lensFacing = lensFacing;
    }

    public static final class BackLens extends LensState {
        public static final BackLens INSTANCE = new BackLens();

        private BackLens() {
            super(new ConstantValue(CameraLensSource.LensFacing.INSTANCE));
        }
    }

    public static final class FrontLens extends LensState {
        public static final FrontLens INSTANCE = new FrontLens();

        private FrontLens() {
            super(new ConstantValue(CameraLensSource.LensFacingNone.INSTANCE));
        }
    }
}
