package model;

/** A saved poster in the gallery: its file path and whether it is picked for deletion. */
public class Album {
    public String path;
    public boolean selected;

    /**
     * False until set.
     */
    public boolean isSelected() {
        return selected;
    }
}
