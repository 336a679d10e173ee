package app.crop;

import android.view.View;

/**
 * Cancel-button handler set up in CropAreaFilter.setup; it deselects the session's current filter.
 */
public final class CropDeselectClickListener implements View.OnClickListener
{
    public final CropSession session;

    public CropDeselectClickListener(CropSession session)
    {
        this.session = session;
    }

    @Override
    public final void onClick(View view)
    {
        // null is passed, so nothing from the pressed view reaches deselectFilter.
        session.filters.deselectFilter(null);
    }
}
