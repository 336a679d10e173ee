package k5;

/** Old billing client stand-in: the empty immutable list {@code z}. */
public final class b_2 extends t_2 {
    public static final b_2 z = new b_2();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Index: " + index);
    }

    @Override
    public int size() {
        return 0;
    }
}
