package imaging;

/** Stand-in: the image loader's singleton under the name ActivityCrop calls; its requests hand on to Glide. */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }
}
