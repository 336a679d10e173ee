/*
 * Holds the permission screen's views so callers can reach the root layout, the allow and reject
 * buttons and both texts directly.
 */
package bindings;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of activity_permission. */
public final class PermissionBinding {

    /**
     * Each field is final and set once by the constructor; nothing here checks for null.
     */
    public final ConstraintLayout root;
    public final TextView allowView;
    public final TextView messageView;
    public final TextView rejectView;
    public final TextView titleView;

    public PermissionBinding(ConstraintLayout root, TextView allowView, TextView messageView, TextView rejectView, TextView titleView, int unused) {
        this.root = root;
        this.allowView = allowView;
        this.messageView = messageView;
        this.rejectView = rejectView;
        this.titleView = titleView;
    }
}
