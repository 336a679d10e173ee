package k5;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Old billing client stand-in: the immutable list's empty iterator. */
public final class r_2 implements Iterator<Object> {

    @Override
    public boolean hasNext() {
        return false;
    }

    @Override
    public Object next() {
        throw new NoSuchElementException();
    }
}
