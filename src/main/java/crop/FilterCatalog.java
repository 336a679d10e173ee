package crop;

import java.util.Arrays;
import java.util.List;

import app.crop.AdjustFilter;
import app.crop.ColorFilter;
import app.crop.Filter;
import app.crop.FlipFilter;
import app.crop.SliderFilter;

/**
 * The transforms of the transform screen, in the order of their thumbnails; each subtitle is its
 * thumbnail's path after "file:".
 */
public final class FilterCatalog {
    public static List<Filter> filters = Arrays.asList(
            new ColorFilter("Crop", 0, "///android_asset/transform/crop.png", false),
            new ColorFilter("Square", 1, "///android_asset/transform/square.png", true),
            new AdjustFilter(2, "Rotate", "///android_asset/transform/rotate.png"),
            new FlipFilter(3, 1, "Flip horizontal", "///android_asset/transform/flip_horizontal.png"),
            new FlipFilter(4, 2, "Flip vertical", "///android_asset/transform/flip_vertical.png"),
            new SliderFilter(5, "Straighten", "///android_asset/transform/straighten.png"));
}
