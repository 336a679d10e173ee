package app.crop;

/**
 * Marks what a NoOpFilter stands for; it carries nothing.
 */
public final class FilterTag {
}
