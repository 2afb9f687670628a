// Stand-in for Guava's SingletonImmutableSet (R8 name), only the members this app calls.
package com.google.common.collect;

import java.util.Collections;
import java.util.Iterator;

public class l1_2 extends n0_2 {
    private final Object element;

    public l1_2(Object element) {
        this.element = element;
    }

    public Iterator<Object> iterator() {
        return Collections.singleton(element).iterator();
    }

    public int getSize() {
        return 1;
    }
}
