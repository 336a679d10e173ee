package app.dialog;

import android.content.Context;
import android.widget.TextView;

import font.FontCache;
import wpap.poster.maker.style.popart.R;

/**
 * Confirm/cancel dialog with a title and message, using bold fonts for buttons and title, light
 * for the message.
 */
public final class CancelDialog extends MultiButtonDialog {

    public TextView titleView;
    public TextView messageView ;
    public TextView cancelView;
    public TextView okView;

    public CancelDialog(final Context context) {
        super(context);
        // Views exist only after this call, so the lookups must stay below it.
        setContentView(R.layout.dialog_cancel);

        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        cancelView = findViewById(R.id.tv_cancel);
        okView = findViewById(R.id.tv_ok);


        FontCache.applyFont(titleView    ,"Poppins-Bold.ttf");
        FontCache.applyFont(messageView    ,"Poppins-Light.ttf");
        FontCache.applyFont(cancelView     ,"Poppins-Bold.ttf");
        FontCache.applyFont(okView     ,"Poppins-Bold.ttf");
    }

    @Override
    public final void setTitle(final int stringId) {
        setTitle(getContext().getResources().getString(stringId));
    }

    /**
     * Writes into titleView rather than the window title.
     */
    @Override
    public final void setTitle(final CharSequence title) {
        titleView.setText(title);
    }

    public final void setPositiveButton(final CharSequence text, final ButtonListener listener) {
        okView.setText(text);
        positiveButton = okView;
        positiveListener = listener;
        okView.setOnClickListener(this);
    }

    public final void setNegativeButton(final CharSequence text, final ButtonListener listener) {
        cancelView.setText(text);
        negativeButton = cancelView;
        negativeListener = listener;
        cancelView.setOnClickListener(this);
    }
}
