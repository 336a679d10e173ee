/*
 * Click handler that asks the FilterListener held in its FilterPair to apply, passing null.
 */
package app.crop;

import android.view.View;

public final class ApplyClickListener implements View.OnClickListener
{
    public final FilterPair pair;

    public ApplyClickListener(FilterPair pair)
    {
        this.pair = pair;
    }

    @Override
    public final void onClick(View view)
    {
        pair.filter.applyFilter(null);
    }
}
