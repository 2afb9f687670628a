/*
 * A list view over a1_2's flat table. Entry i is built from two neighbouring slots and returned as
 * an immutable key/value entry, with size taken from e.i.
 */
package com.google.common.collect

import java.util.AbstractMap
import java.util.Objects

class z0_2<K, V>(@JvmField val e: a1_2<K, V>) : g0_2() {
    override fun i(): Boolean {
        return true
    }

    override val size: Int
        get() = e.i

    public override fun get(index: Int): Any {
        val e = this.e
        kotlin.jvm.internal.i_2.j(index, e.i)

        val mixedIndex = index * 2
        val offset = e.h
        val table = e.g

        val key = Objects.requireNonNull(table[offset + mixedIndex])
        // With offset 0, the key is at 2i and the value at 2i+1. With offset 1, the key is at 2i+1
        // and the value at 2i. So i=2 reads slots 4/5 or 5/4, and a null in either slot throws.
        val value = Objects.requireNonNull(table[mixedIndex + (offset xor 1)])

        return AbstractMap.SimpleImmutableEntry(key, value)
    }
}
