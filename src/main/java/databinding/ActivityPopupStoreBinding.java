/*
 * Inflates the popup store layout and looks up its close button, price text and buy button once,
 * so callers use these fields instead of findViewById.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import wpap.poster.maker.style.popart.R;

/** View binding of activity_popup_store: its root, close button, price text and buy button. */
public final class ActivityPopupStoreBinding {
    public final View root;
    public final ImageButton ibtnClose;
    public final TextView tvBuyAllPrice;
    public final Button btnBuy;

    /**
     * Each lookup gives null if the layout has no view with that id.
     */
    private ActivityPopupStoreBinding(View root) {
        this.root = root;
        this.ibtnClose = root.findViewById(R.id.ibtn_close);
        this.tvBuyAllPrice = root.findViewById(R.id.tv_buy_all_price);
        this.btnBuy = root.findViewById(R.id.btn_buy);
    }

    public static ActivityPopupStoreBinding inflate(LayoutInflater inflater) {
        // The layout is inflated without a parent, so its root gets layout params only when
        // something adds it, such as setContentView.
        return new ActivityPopupStoreBinding(inflater.inflate(R.layout.activity_popup_store, null, false));
    }

    public View getRoot() {
        return root;
    }
}
