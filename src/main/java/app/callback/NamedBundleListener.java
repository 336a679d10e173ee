/*
 * Declares a listener that receives an Android Bundle together with a name string.
 */
package app.callback;

import android.os.Bundle;

public interface NamedBundleListener {
    void onNamedBundle(Bundle b, String name);
}
