// Stand-in for Guava's RegularImmutableMap.EntrySet (R8 name), only the members this app calls.
package com.google.common.collect;

public class a1_2<K, V> {
    public Object[] g;
    public int h;
    public int i;
}
