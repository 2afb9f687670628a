/*
 * An abstract set base and its companion factories. Each set lazily builds and caches a list view
 * of its elements through s(), and equality and hashing are delegated to g8.f_2 helpers. The
 * companion's p() hashes an element array into a power-of-two table with linear probing, removing
 * duplicates in place. It then returns e1_2.l, an l1_2 or an e1_2, depending on how many distinct
 * elements remain. o() sizes that table, and q() and r() are the entry points that hand p() an
 * array it may overwrite.
 */
package com.google.common.collect

import java.util.SortedSet
import kotlin.math.max

abstract class n0_2 : a0_2(), MutableSet<Any?> {
    @Transient
    @JvmField
    var d: g0_2? = null

    /**
     * Builds the list through s() only on the first call and returns the cached instance
     * afterwards.
     */
    override fun d(): g0_2 {
        d?.let { return it }
        val listCreated = s()
        this.d = listCreated
        return listCreated
    }

    final override fun equals(other: Any?): Boolean {
        return when {
            other === this -> true
            other is n0_2 -> {
                // When both sides are e1_2, differing hash codes settle the answer to false
                // without comparing elements. Equal hash codes still fall through to the full
                // comparison.
                if (this is e1_2 && other is e1_2 && this.hashCode() != other.hashCode()) {
                    false
                } else {
                    g8.f_2.f(this as MutableSet<Any>, other)
                }
            }
            else -> g8.f_2.f(this as MutableSet<Any>, other)
        }
    }

    override fun hashCode(): Int {
        return g8.f_2.j(this as MutableSet<Any>)
    }

    /**
     * Snapshots the current elements into a fresh array and hands its size and contents to g0_2.o.
     * Subclasses may override this to supply their own list.
     */
    open fun s(): g0_2 {
        val array = toTypedArray()
        return g0_2.o(array.size, array)
    }

    /**
     * Serializes as an m0_2 carrying only the element array, not this set's fields.
     */
    public override fun writeReplace(): Any = m0_2(toTypedArray())

    companion object {
        const val e = 0

        @JvmStatic
        fun o(setSize: Int): Int {
            // Correct the provided argument
            val tableSize = max(setSize, 2)

            // Below the threshold, the table size is the smallest power of two that keeps
            // the load factor at or below 0.7; otherwise the maximum table size is used.
            if (tableSize < 0x2CCC_CCCC) {
                // Worked examples: setSize 5 gives highestOneBit(4)=4 shifted to 8, and 8*0.7=5.6
                // ≥ 5, so the result is 8. setSize 6 starts at 8, but 5.6 < 6 doubles it to 16.
                // The minimum input 2 starts at 2, and 1.4 < 2 gives 4.
                var result = Integer.highestOneBit(tableSize - 1) shl 1

                // Ensure the new table size will not be too dense
                while (result * 0.7 < tableSize) {
                    result = result shl 1
                }

                return result
            }

            // At or above the threshold, the result is capped at 2^30 whatever the input, after
            // passing the size check to i_2.d.
            kotlin.jvm.internal.i_2.d(tableSize < (1 shl 30), "collection too large")
            return 1 shl 30
        }

        @JvmStatic
        fun p(
            sequence: Int,
            array: Array<Any?>
        ): n0_2 {
            // The array must hold at least `sequence` slots and is written to in place, so callers
            // pass a copy they own.
            return when (sequence) {
                0 -> e1_2.l
                // The !! makes a null sole element throw NullPointerException.
                1 -> l1_2(array[0]!!)
                else -> {
                    val tableSize = o(sequence)
                    val table = arrayOfNulls<Any>(tableSize)
                    // tableSize is a power of two, so `and mask` keeps every probe index inside
                    // [0, tableSize) and wraps past the end back to 0.
                    val mask = tableSize - 1
                    var uniques = 0
                    var hashesTotal = 0

                    for (i in 0 until sequence) {
                        // Null elements are rejected with their position, for example "at index
                        // 3".
                        val element = array[i] ?: throw NullPointerException("at index $i")
                        val hash = element.hashCode()
                        var seed = g8.f_2.w(hash)
                        while (true) {
                            val index = seed and mask
                            when (table[index]) {
                                null -> {
                                    /*
                                     * Copy elements with no duplicates to the array's front, enabling
                                     * in-place deduplication
                                     */
                                    array[uniques] = element
                                    table[index] = element
                                    // Sums the raw hashCode of distinct elements only, wrapping on
                                    // Int overflow, and passes the sum to e1_2.
                                    hashesTotal += hash
                                    uniques++
                                    break
                                }
                                // The `when` subject is compared with equals, so an element equal
                                // to one already stored is dropped as a duplicate.
                                element -> {
                                    break
                                }
                                else -> {
                                    // On a collision with a different element, the probe moves to
                                    // the next slot (linear probing).
                                    seed++
                                    continue
                                }
                            }
                        }
                    }

                    /*
                     * Now array[0..uniques) is the set without duplicates; the leftover
                     * references in array[uniques..sequence) are cleared.
                     */
                    array.fill(null, uniques, sequence)
                    // If every input was equal to the first, a single-element l1_2 is returned
                    // instead of a table-backed set.
                    if (uniques == 1) {
                        val element = array[0]!!
                        l1_2(element)
                    } else {
                        val newTableSize = o(uniques)
                        // Heavy deduplication leaves the table oversized, so the set is rebuilt
                        // from the distinct prefix. For example, 20 inputs get a table of 32. If
                        // only 5 are distinct, o(5)=8 < 16, so p(5, array) runs again.
                        if (newTableSize < tableSize / 2) {
                            return p(uniques, array)
                        } else {
                            val size = array.size
                            // The element array is trimmed only when fewer than 3/4 of its slots
                            // are used. With size 8, 5 uniques (< 6) are copied into an array of
                            // 5, while 7 uniques keep the 8-slot array with one trailing null.
                            return e1_2(
                                if (uniques < (size shr 1) + (size shr 2)) array.copyOf(uniques) else array,
                                hashesTotal,
                                table,
                                mask,
                                uniques
                            )
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun q(collection: Collection<*>): n0_2 {
            // An existing unsorted n0_2 is returned as-is unless i() reports true. Otherwise,
            // toTypedArray gives p() a fresh array, so the source collection is never altered.
            if (collection is n0_2 && collection !is SortedSet<*>) {
                // Reuse the set unless it is a partial view
                if (!collection.i()) return collection
            }

            return p(collection.size, collection.toTypedArray())
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun r(
            elements: Array<Any>
        ): n0_2 {
            // The clone matters because p() overwrites its array in place. Without it, the
            // caller's array would be reordered and have its tail nulled.
            return when (elements.size) {
                0 -> e1_2.l
                1 -> l1_2(elements[0])
                else -> p(elements.size, elements.clone() as Array<Any?>)
            }
        }
    }
}
