// Stand-in for the list factory Supplier that Guava's Multimaps take (R8 name), only the members this app calls.
package com.google.common.collect;

public interface t0_2 extends ha.q_2<Object> {
}
