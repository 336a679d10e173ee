package palette;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import adapter.ColorAdapter;

public final class PaletteUtil {

    /**
     * Five different colours of the colour bar, drawn with the given Random (a new one when null).
     */
    public static int[] RandomPalette(Random random) {
        List<Integer> colors = new ArrayList<>();
        for (int color : ColorAdapter.Companion.getColors()) {
            // Duplicates are dropped, so the five colours all differ.
            if (!colors.contains(color)) {
                colors.add(color);
            }
        }
        Collections.shuffle(colors, random != null ? random : new Random());
        int[] palette = new int[5];
        for (int i = 0; i < palette.length; i++) {
            // Needs at least five distinct colours in the bar, else get throws. The same seeded
            // Random gives the same palette from the same bar.
            palette[i] = colors.get(i);
        }
        return palette;
    }
}
