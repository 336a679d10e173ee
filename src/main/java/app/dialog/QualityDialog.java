package app.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import font.FontCache;
import wpap.poster.maker.style.popart.R;

/**
 * Three-way option dialog: small (0), medium (1), high (2), with selected holding the current
 * choice.
 */
public final class QualityDialog extends MultiButtonDialog {

    public TextView titleView;
    public TextView cancelView;
    public TextView okView;

    public RelativeLayout smallLayout;
    public ImageView smallIcon;
    public TextView smallLabel;

    public RelativeLayout mediumLayout;
    public ImageView mediumIcon;
    public TextView mediumLabel;

    public RelativeLayout highLayout;
    public ImageView highIcon;
    public TextView highLabel;

    /**
     * Starts at -1, but the constructor moves it to 1 before the dialog can be shown.
     */
    public int selected = -1;

    public QualityDialog(final Context context) {
        super(context);
        setContentView(R.layout.dialog_option);

        titleView = findViewById(R.id.tv_title);
        cancelView = findViewById(R.id.tv_cancel);
        okView = findViewById(R.id.tv_ok);

        smallLayout = findViewById(R.id.rl_option_small);
        smallIcon = findViewById(R.id.iv_option_small);
        smallLabel = findViewById(R.id.tv_option_small);

        mediumLayout = findViewById(R.id.rl_option_medium);
        mediumIcon = findViewById(R.id.iv_option_medium);
        mediumLabel = findViewById(R.id.tv_option_medium);

        highLayout = findViewById(R.id.rl_option_high);
        highIcon = findViewById(R.id.iv_option_high);
        highLabel = findViewById(R.id.tv_option_high);

        FontCache.applyFont(titleView    ,"Poppins-Bold.ttf");
        FontCache.applyFont(cancelView     ,"Poppins-Bold.ttf");
        FontCache.applyFont(okView     ,"Poppins-Bold.ttf");

        FontCache.applyFont(smallLabel  ,"Poppins-Bold.ttf");
        FontCache.applyFont(mediumLabel  ,"Poppins-Bold.ttf");
        FontCache.applyFont(highLabel  ,"Poppins-Bold.ttf");

        // Medium is the default; this also sets all icons and the OK background so the first
        // display matches selected.
        selectOption(1);
    }

    /**
     * Stores option and redraws the three radio icons and the OK background to match.
     */
    public final void selectOption(int option){
        // Stored before drawing, so any value, including out-of-range ones, is kept even though it
        // then shows the none-selected state.
        selected = option;
        // Each branch turns on exactly one radio and turns the other two off.
        if(option == 0){
            // Each drawable is loaded with a fresh theme from newTheme, so theme attributes of the
            // context are not applied to it.
            smallIcon.setImageDrawable(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.ic_radio_on,
                                    getContext().getResources().newTheme()));
            mediumIcon.setImageDrawable(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.ic_radio_off,
                                    getContext().getResources().newTheme()));
            highIcon.setImageDrawable(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.ic_radio_off,
                                    getContext().getResources().newTheme()));
            // Any valid option gives OK the yellow background; only the fallback branch uses
            // white.
            okView.setBackground(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.bkg_btn_yellow,
                                    getContext().getResources().newTheme()));
        }else if(option == 1){
            smallIcon.setImageDrawable(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.ic_radio_off,
                                    getContext().getResources().newTheme()));
            mediumIcon.setImageDrawable(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.ic_radio_on,
                                    getContext().getResources().newTheme()));
            highIcon.setImageDrawable(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.ic_radio_off,
                                    getContext().getResources().newTheme()));
            okView.setBackground(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.bkg_btn_yellow,
                                    getContext().getResources().newTheme()));
        }else if(option == 2){
            smallIcon.setImageDrawable(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.ic_radio_off,
                                    getContext().getResources().newTheme()));
            mediumIcon.setImageDrawable(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.ic_radio_off,
                                    getContext().getResources().newTheme()));
            highIcon.setImageDrawable(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.ic_radio_on,
                                    getContext().getResources().newTheme()));
            okView.setBackground(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.bkg_btn_yellow,
                                    getContext().getResources().newTheme()));
        }else{
            // No valid option: clear all radios and show the inactive OK background
            smallIcon.setImageDrawable(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.ic_radio_off,
                                    getContext().getResources().newTheme()));
            mediumIcon.setImageDrawable(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.ic_radio_off,
                                    getContext().getResources().newTheme()));
            highIcon.setImageDrawable(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.ic_radio_off,
                                    getContext().getResources().newTheme()));
            okView.setBackground(
                    getContext().
                            getResources().
                            getDrawable(R.drawable.bkg_btn_white,
                                    getContext().getResources().newTheme()));
        }
    }

    @Override
    public final void setTitle(final int stringId) {
        setTitle(getContext().getResources().getString(stringId));
    }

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

    /** Small option row, code 0. */
    public final void setNeutralButton(final ButtonListener listener) {
        neutralButton = smallLayout;
        neutralListener = listener;
        smallLayout.setOnClickListener(this);
    }

    /** Medium option row, code 1. */
    public final void setSecondPositiveButton(final ButtonListener listener) {
        secondPositiveButton = mediumLayout;
        secondPositiveListener = listener;
        mediumLayout.setOnClickListener(this);
    }

    /** High option row, code 2. */
    public final void setExtraButton(final ButtonListener listener) {
        extraButton = highLayout;
        extraListener = listener;
        highLayout.setOnClickListener(this);
    }
}
