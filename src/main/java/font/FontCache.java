package font;

import android.graphics.Typeface;
import android.widget.TextView;

import java.util.HashMap;

/** The app's typefaces from its assets, each loaded once and kept by file name. */
public final class FontCache {

    /**
     * Keyed by asset file name; nothing here removes an entry.
     */
    public static final HashMap<String, Typeface> cache = new HashMap<>();

    public static void applyFont(TextView textView, String fontName) {
        Typeface typeface;
        // Lookup and put share one lock, so a font is loaded once even when two threads ask at the
        // same time.
        synchronized (cache) {
            typeface = cache.get(fontName);
            if (typeface == null) {
                typeface = Typeface.createFromAsset(textView.getContext().getAssets(), fontName);
                cache.put(fontName, typeface);
            }
        }
        textView.setTypeface(typeface);
    }
}
