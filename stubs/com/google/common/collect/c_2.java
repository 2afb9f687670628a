// Stand-in for Guava's AbstractListMultimap (R8 name), only the members this app calls.
package com.google.common.collect;

import java.util.Map;

public abstract class c_2 extends q_2 {

    protected c_2(Map<?, ?> map) {
        super(map);
    }
}
