/*
 * Abstract media-entry model: subclasses supply string fields, a boxed Double rating that the type
 * lets be null, and linked media, source, action and overlay objects, and they define reset.
 * Config and Status are empty abstract nested classes, and Callback receives a LoadedItem.
 */
package app.model;

import action.ActionInfo;

import media.LoadedItem;
import media.MediaItem;

import overlay.OverlayInfo;

import source.SourceInfo;

public abstract class Metadata {
    public abstract static class Config {}

    public abstract static class Status {}

    public interface Callback {
        void accept(LoadedItem item);
    }

    public abstract void reset();

    public abstract String getTag();

    public abstract String getLink();

    public abstract String getTitle();

    public abstract MediaItem getMedia();

    public abstract SourceInfo getSource();

    public abstract String getDescription();

    public abstract ActionInfo getAction();

    public abstract Double getRating();

    public abstract OverlayInfo getOverlay();
}
