package d9.x;

/** Stand-in: the options of an image request under its shrunk name: target size, fit inside (e), degrees to turn (f). */
public final class a_2 {
    public int width;
    public int height;
    public boolean e;
    public int f;

    public void a(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
