// Stand-in for Guava's RegularImmutableSet (R8 name), only the members this app calls.
package com.google.common.collect;

import java.util.Arrays;
import java.util.Iterator;

public class e1_2 extends n0_2 {
    public static final e1_2 l = new e1_2(new Object[0], 0, null, 0, 0);

    private final Object[] elements;
    private final int size;

    public e1_2(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.size = size;
    }

    public Iterator<Object> iterator() {
        return Arrays.asList(elements).subList(0, size).iterator();
    }

    public int getSize() {
        return size;
    }
}
