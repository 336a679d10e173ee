package app.crop;

import java.io.Serializable;
import java.util.Stack;

/**
 * The applied transforms, oldest first, and the undone ones that a redo could bring back.
 */
public final class FilterHistory implements Serializable {
    /**
     * Serializable, so every Filter held must be serializable for the history to be written.
     */
    public Stack<Filter> undoStack = new Stack<>();
    public Stack<Filter> redoStack = new Stack<>();

    /**
     * The newest rotation in the history, or null when there is none.
     */
    public RotateFilter current() {
        // Scans newest first, so the latest rotation wins. redoStack is not searched.
        for (int i = undoStack.size() - 1; i >= 0; i--) {
            if (undoStack.get(i) instanceof RotateFilter) {
                return (RotateFilter) undoStack.get(i);
            }
        }
        return null;
    }
}
