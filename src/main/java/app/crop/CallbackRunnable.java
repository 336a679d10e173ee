/*
 * Runnable whose run calls update on the held Strength option.
 */
package app.crop;

public final class CallbackRunnable implements Runnable
{
    public final Strength filter;

    public CallbackRunnable(Strength filter)
    {
        this.filter = filter;
    }

    @Override
    public final void run()
    {
        filter.update();
    }
}
