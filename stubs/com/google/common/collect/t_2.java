// Stand-in for Guava's AbstractMultimap (R8 name), only the members this app calls.
package com.google.common.collect;

public abstract class t_2 {
}
