package b2;

import android.view.View;

/** Stand-in alias: butterknife's {@link butterknife.internal.Utils} under the name the hand-written bindings call. */
public final class Utils {

    public static <T> T findRequiredViewAsType(View source, int id, String who, Class<T> cls) {
        return butterknife.internal.Utils.findRequiredViewAsType(source, id, who, cls);
    }
}
