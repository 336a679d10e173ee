/*
 * Dialog base that applies the CommonDialog style and stretches the window to full width whenever
 * a layout resource is set.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import wpap.poster.maker.style.popart.R;

public class CommonDialog extends Dialog {
    public CommonDialog(final Context context) {
        super(context, R.style.CommonDialog);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setContentView(final int layoutResId) {
        super.setContentView(layoutResId);
        final Window window = getWindow();
        final WindowManager.LayoutParams params = window.getAttributes();
        // Only the layout-resource overload widens the window. setContentView with a View keeps
        // the width from the style.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        final Window window2 = getWindow();
        window2.setAttributes(params);
    }
}
