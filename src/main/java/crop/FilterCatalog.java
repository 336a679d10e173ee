package crop;

import java.util.Arrays;
import java.util.List;

import app.crop.RotateFilter;
import app.crop.CropAreaFilter;
import app.crop.Filter;
import app.crop.FlipFilter;
import app.crop.StraightenFilter;

/**
 * The transforms of the transform screen, in the order of their thumbnails; each iconPath is its
 * thumbnail's path after "file:".
 */
public final class FilterCatalog {
    /**
     * Arrays.asList gives a fixed-size list, so add and remove throw. The same filter instances
     * are shared by every reader.
     */
    public static List<Filter> filters = Arrays.asList(
            new CropAreaFilter("Crop", 0, "///android_asset/transform/crop.png", false),
            new CropAreaFilter("Square", 1, "///android_asset/transform/square.png", true),
            new RotateFilter(2, "Rotate", "///android_asset/transform/rotate.png"),
            new FlipFilter(3, 1, "Flip horizontal", "///android_asset/transform/flip_horizontal.png"),
            new FlipFilter(4, 2, "Flip vertical", "///android_asset/transform/flip_vertical.png"),
            new StraightenFilter(5, "Straighten", "///android_asset/transform/straighten.png"));
}
