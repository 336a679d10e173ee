package app.crop;

/**
 * The screen that takes the loaded image (ActivityCrop).
 */
public interface CropListener {
}
