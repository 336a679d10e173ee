package app.dialog;

import android.content.Context;
import android.widget.TextView;

import wpap.poster.maker.style.popart.R;

/**
 * A spinner with a message, shown while a long task runs.
 */
public final class ProgressDialog extends CommonDialog {
    public TextView messageView;

    public ProgressDialog(final Context context) {
        super(context);
        setContentView(R.layout.dialog_progress);
        messageView = findViewById(R.id.tv_message);
    }
}
