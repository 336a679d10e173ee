package app.crop;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import filter.FilterProcessor;

/**
 * The export render: the loaded bitmap through its passes and then the pop-art pass, set from the
 * values the editor last stored in the preferences.
 */
public final class EditingSession {
    public Context context;
    public Bitmap source;
    public FilterGroup program;

    public EditingSession(Context context) {
        this.context = context;
    }

    /**
     * Must run before render, which appends the pop-art pass to this same program.
     */
    public void load(Bitmap bitmap, FilterGroup program) {
        this.source = bitmap;
        this.program = program;
    }

    /**
     * The result is always a new mutable bitmap of the source's size.
     */
    public Bitmap render(boolean mutable) {
        // Missing colour, angle and border keys fall back to 0. Strip mode falls back to 4 and the
        // strip flag to 1.
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        FilterProcessor popArt = new FilterProcessor();
        String[] colors = {"COLOR_1", "COLOR_2", "COLOR_3", "COLOR_4", "COLOR_5", "COLOR_STRIP1", "COLOR_STRIP2", "COLOR_BORDER"};
        int[] handles = {popArt.color1Red, popArt.color2Red, popArt.color3Red, popArt.color4Red, popArt.color5Red,
                popArt.strip1Red, popArt.strip2Red, popArt.borderRed};
        for (int i = 0; i < colors.length; i++) {
            // Red, green and blue handles follow each other.
            popArt.setParam(handles[i], prefs.getFloat("PREF_PARAM_" + colors[i] + "_R", 0.0f));
            popArt.setParam(handles[i] + 1, prefs.getFloat("PREF_PARAM_" + colors[i] + "_G", 0.0f));
            popArt.setParam(handles[i] + 2, prefs.getFloat("PREF_PARAM_" + colors[i] + "_B", 0.0f));
        }
        popArt.setParam(popArt.angle, prefs.getFloat("PREF_PARAM_ANGLE", 0.0f));
        popArt.setParam(popArt.borderWidth, prefs.getFloat("PREF_PARAM_BORDER", 0.0f));
        popArt.addEffect(new IntUniformSetter(popArt.stripMode, prefs.getInt("PREF_PARAM_NUM", 4)));
        popArt.addEffect(new IntUniformSetter(popArt.stripFlag, prefs.getInt("PREF_PARAM_FLAG_STRIP", 1)));
        // The pass is appended to the loaded program itself, so each further render adds another
        // pop-art pass.
        program.addFilter(popArt);
        // max is the longer side, which keeps the scale at 1. For example, 3000x2000 stays
        // 3000x2000.
        return FilterRenderer.renderOffscreen(source, program, Math.max(source.getWidth(), source.getHeight()));
    }
}
