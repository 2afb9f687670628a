/*
 * An abstract serializable base over a map f of collections, with a count g. The constructor
 * passes f.isEmpty() to i_2.c. b() clears each value collection before the map itself and then
 * resets g to 0.
 */
package com.google.common.collect

import java.io.Serializable

abstract class q_2(@Transient @JvmField var f: MutableMap<*, *>) : t_2(), Serializable {
    @Transient
    @JvmField
    var g = 0

    init {
        kotlin.jvm.internal.i_2.c(f.isEmpty())
    }

    abstract fun c(): List<*>

    fun b() {
        for (entry in f.values) {
            (entry as MutableCollection<*>).clear()
        }

        f.clear()
        g = 0
    }

    companion object {
        private const val serialVersionUID = 2447537837011683357L
    }
}
