package palette;

import android.graphics.Color;

/**
 * One colour of the poster. Its channels are read on the 0..255 scale that the shader and the
 * preferences take (the editor reads blue as color & 0xff, the same scale).
 */
public final class ColorParameter {
    /**
     * Opaque white until set; red and green ignore alpha.
     */
    public int color = Color.WHITE;

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float red() {
        // Color.red gives 0..255, e.g. 128 for 0xFF8040C0.
        return Color.red(color);
    }

    public float green() {
        return Color.green(color);
    }
}
