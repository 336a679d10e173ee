package app.crop;

/**
 * A value of a filter; update() hands a changed value on (nothing to do for a plain value).
 */
public class FilterOption {
    /**
     * Callers may call update on any option. For the base class, the call does nothing.
     */
    public void update() {
    }
}
