// Stand-in for Guava's ImmutableCollection (R8 name), only the members this app calls.
package com.google.common.collect;

import java.util.AbstractCollection;

public abstract class a0_2 extends AbstractCollection<Object> {

    public g0_2 d() {
        return null;
    }

    public boolean i() {
        return false;
    }

    public Object writeReplace() {
        return this;
    }
}
