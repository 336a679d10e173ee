/*
 * Confirm-button handler that stores the live crop from the session into its owning
 * CropAreaFilter, then asks the session's filter listener to apply.
 */
package app.crop;

import android.view.View;

public final class ConfirmClickListener implements View.OnClickListener
{
    public final CropSession session;

    public ConfirmClickListener(CropSession session)
    {
        this.session = session;
    }

    @Override
    public final void onClick(View view)
    {
        CropSession session = this.session;
        // The crop is read first, because once the session's fragment is cleared computeCropRect
        // only returns zero insets.
        session.owner.cropRect = session.computeCropRect();
        this.session.filters.applyFilter(null);
    }
}
