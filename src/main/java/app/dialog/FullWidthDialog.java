/*
 * Dialog base using the BaseDialog style, whose window is widened to match its parent after any of
 * the three setContentView overloads. The overloads are final, so subclasses cannot set content
 * without the width change.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import wpap.poster.maker.style.popart.R;

public class FullWidthDialog extends Dialog {
    public FullWidthDialog(final Context context) {
        super(context, R.style.BaseDialog);
    }

    public final void applyFullWidth() {
        // The parameters are read from the window, changed and written back. setAttributes is what
        // makes the window apply the new width.
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final void setContentView(final int layoutResId) {
        super.setContentView(layoutResId);
        applyFullWidth();
    }

    @Override
    public final void setContentView(final View view) {
        super.setContentView(view);
        applyFullWidth();
    }

    @Override
    public final void setContentView(final View view, final ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        applyFullWidth();
    }
}
