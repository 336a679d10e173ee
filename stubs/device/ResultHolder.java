package device;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import capabilities.CapabilitiesResult;
import errors.CameraException;
import kotlin.jvm.functions.Function1;
import lenses.CameraLensSource;
import lookup.SelectorLookup;
import parameters.CameraCapabilities;
import parameters.CameraFeatures;

/**
 * Stand-in for the camera device (the camera library, io.fotoapparat, is not served): a back lens
 * with a torch and a zoom range, and a front lens with neither. Nothing streams to the preview; a
 * photo is a plain picture, a JPEG of one solid colour. Used on the camera thread only.
 */
public final class ResultHolder {
    /** The lenses the device has. */
    public final List<Object> values = Arrays.asList(CameraLensSource.LensFacing.INSTANCE, CameraLensSource.LensFacingNone.INSTANCE);
    private static final List<Integer> ZOOM_RATIOS = Arrays.asList(100, 130, 160, 190, 220, 250, 280, 310, 340, 370, 400);
    private Object lens;
    private Object flashMode;
    private float zoom;

    /** Opens the lens the selector picks from {@link #values}, with flash off and no zoom. */
    public void open(Function1 lensSelector) {
        Object picked = SelectorLookup.select(values, lensSelector);
        if (picked == null) {
            throw new CameraException("No lens of this device matches the selector");
        }
        lens = picked;
        flashMode = CameraFeatures.FlashFeature.INSTANCE;
        zoom = 0;
    }

    public void close() {
        lens = null;
    }

    private Object openLens() {
        if (lens == null) {
            throw new CameraException("No lens is open");
        }
        return lens;
    }

    public CapabilitiesResult capabilities() {
        if (openLens() == CameraLensSource.LensFacing.INSTANCE) {
            return new CapabilitiesResult(new CameraCapabilities.CameraZoomConfig(ZOOM_RATIOS.size() - 1, ZOOM_RATIOS),
                    Arrays.asList(CameraFeatures.FlashFeature.INSTANCE, CameraFeatures.FlashAvailableFeature.INSTANCE));
        }
        return new CapabilitiesResult(null, Collections.singletonList(CameraFeatures.FlashFeature.INSTANCE));
    }

    /** Sets the flash mode the selector picks from the open lens's modes. */
    public void setFlash(Function1 flashSelector) {
        Object picked = SelectorLookup.select(capabilities().features, flashSelector);
        if (picked == null) {
            throw new CameraException("The lens has no such flash mode");
        }
        flashMode = picked;
    }

    /** Sets the zoom of the open lens, 0 (none) to 1 (its largest ratio). */
    public void setZoom(float level) {
        if (!(capabilities().capabilities instanceof CameraCapabilities.CameraZoomConfig) || level < 0 || level > 1) {
            throw new CameraException("The lens cannot zoom to " + level);
        }
        // Only stored: photos look the same at any zoom here, unlike a real lens.
        zoom = level;
    }

    /** The stand-in lens has nothing to focus; it only has to be open. */
    public void focus() {
        openLens();
    }

    /** Takes a photo: a JPEG of one colour, lighter while the torch is on. */
    public byte[] takePicture() {
        openLens();
        // Always 480 by 640 pixels, whatever the lens, unlike a real camera's photo size.
        Bitmap picture = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        picture.eraseColor(flashMode == CameraFeatures.FlashAvailableFeature.INSTANCE ? 0xFF9FA8DA : 0xFF3F51B5);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        picture.recycle();
        return jpeg.toByteArray();
    }
}
