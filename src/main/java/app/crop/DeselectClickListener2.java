package app.crop;

import android.view.View;

/**
 * Cancel-button handler set up in CropAreaFilter.setup; it deselects the session's current filter.
 */
public final class DeselectClickListener2 implements View.OnClickListener
{
    public final CropSession session;

    public DeselectClickListener2(CropSession session)
    {
        this.session = session;
    }

    @Override
    public final void onClick(View view)
    {
        session.filters.deselectFilter(null);
    }
}
