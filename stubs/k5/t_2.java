package k5;

import java.util.AbstractList;

/** Old billing client stand-in: the library's immutable list; {@code w} its empty iterator. */
public abstract class t_2 extends AbstractList<Object> {
    public static final r_2 w = new r_2();
}
