// Stand-in for Guava's ImmutableSet.SerializedForm (R8 name), only the members this app calls.
package com.google.common.collect;

import java.io.Serializable;

public class m0_2 implements Serializable {
    final Object[] elements;

    public m0_2(Object[] elements) {
        this.elements = elements;
    }
}
