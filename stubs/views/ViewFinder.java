package views;

import android.view.View;

import butterknife.internal.Utils;

/** Stand-in alias: butterknife's {@link Utils} under the name the hand-written bindings call. */
public final class ViewFinder {

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
