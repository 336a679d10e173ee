package com.google.android.gms.internal.play_billing;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;

/** Billing client stand-in: the library's immutable list; {@code s} copies a collection. */
public final class f_2 extends AbstractList<Object> {
    private final ArrayList<Object> items;

    private f_2(Collection<?> items) {
        this.items = new ArrayList<>(items);
    }

    public static f_2 s(Collection<?> items) {
        return new f_2(items);
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
