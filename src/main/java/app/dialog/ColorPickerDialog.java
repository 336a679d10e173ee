/*
 * Color-picking dialog that inflates its own layout with a title, a ColorPicker view and two
 * buttons, and hooks the buttons into the ActionDialog click routing. Button clicks reach the
 * listeners only after setPositiveButton or setNegativeButton has been called. Those calls both
 * register the dialog as click listener and store the view that onClick compares against.
 */
package app.dialog;

import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import font.FontCache;
import wpap.poster.maker.style.popart.R;
import wpap.poster.maker.style.popart.view.ColorPicker;

public final class ColorPickerDialog extends ActionDialog {

    public TextView titleView;
    public Button cancelButton;
    public Button okButton;
    public ColorPicker colorPicker;

    public ColorPickerDialog(final Context context) {
        super(context);
        setContentView(R.layout.dialog_color_picker);

        titleView = findViewById(R.id.tv_title);
        cancelButton = findViewById(R.id.button_cancel);
        okButton = findViewById(R.id.button_ok);
        colorPicker = findViewById(R.id.colorPickerView);


        FontCache.applyFont(titleView, "Poppins-Regular.ttf");
        FontCache.applyFont(cancelButton,"Poppins-Regular.ttf");
        FontCache.applyFont(okButton     ,"Poppins-Regular.ttf");
    }

    @Override
    public final void setTitle(final int stringId) {
        // Resolves the resource string, then hands it to the CharSequence overload below.
        setTitle(getContext().getResources().getString(stringId));
    }

    @Override
    public final void setTitle(final CharSequence title) {
        titleView.setText(title);
    }

    public final void setPositiveButton(final CharSequence text, final ActionListener listener) {
        okButton.setText(text);
        // Storing okButton here is what lets ActionDialog.onClick recognise it. The listener is
        // called with this dialog and must dismiss it itself.
        positiveButton = okButton;
        positiveListener = listener;
        okButton.setOnClickListener(this);
    }

    public final void setNegativeButton(final CharSequence text, final ActionListener listener) {
        cancelButton.setText(text);
        negativeButton = cancelButton;
        negativeListener = listener;
        cancelButton.setOnClickListener(this);
    }
}
