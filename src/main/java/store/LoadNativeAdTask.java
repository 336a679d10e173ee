package store;

import android.content.Context;

import app.nativead.NativeAdManager;
import ui.NativeAdBinding;

/**
 * Requests a native ad for a screen's slot and binds the slot to the manager. The load clears the
 * manager's view and the bind puts this slot back, so the answer of the load reaches this screen.
 */
public final class LoadNativeAdTask implements Runnable {

    private final NativeAdManager manager;
    private final Context context;
    private final NativeAdBinding slot;

    public LoadNativeAdTask(NativeAdManager manager, Context context, NativeAdBinding slot) {
        this.manager = manager;
        this.context = context;
        this.slot = slot;
    }

    @Override
    public void run() {
        manager.loadAd(context);
        // Must follow loadAd, which clears the manager's view; the other way round, the answer
        // would reach no slot.
        manager.bindToView(context, slot);
    }
}
