/*
 * Holder pairing a BaseFilterActivity with a FilterListener; ApplyClickListener reads only the
 * listener.
 */
package app.crop;

import app.billing.BaseFilterActivity;

public final class FilterPair
{
    public BaseFilterActivity panel;
    public FilterListener filter;

    public FilterPair(BaseFilterActivity panel, FilterListener filter)
    {
        this.panel = panel;
        this.filter = filter;
    }
}
