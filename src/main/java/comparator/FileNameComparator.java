package comparator;

import java.io.File;
import java.util.Comparator;

/** Orders files by their names. */
public final class FileNameComparator {
    /**
     * String.compareTo is case-sensitive, so "B.jpg" sorts before "a.jpg".
     */
    public static final Comparator<File> BY_NAME = (a, b) -> a.getName().compareTo(b.getName());
}
