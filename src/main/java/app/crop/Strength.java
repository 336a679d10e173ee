/*
 * Filter option holding a single float strength, defaulting to 1.0.
 */
package app.crop;

public final class Strength extends FilterOption
{
    public float value;

    public Strength(float value)
    {
        this.value = value;
    }

    public Strength()
    {
        this(1.0f);
    }
}
