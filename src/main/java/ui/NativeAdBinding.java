package ui;

import android.widget.FrameLayout;

import app.nativead.NativeTemplateView;

/** The native-ad slot of a screen: its frame and the template view placed in it. */
public final class NativeAdBinding {

    public final FrameLayout adContainer;

    private final NativeTemplateView template;

    public NativeAdBinding(FrameLayout adContainer) {
        this.adContainer = adContainer;
        // Built with the frame's context.
        this.template = new NativeTemplateView(adContainer.getContext());
        // Cleared first, so binding the same frame again leaves one template.
        adContainer.removeAllViews();
        adContainer.addView(template);
    }

    public NativeTemplateView getTemplate() {
        return template;
    }
}
