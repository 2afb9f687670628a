/*
 * A c_2 subclass whose c() obtains a fresh list from the supplier-like h.get(). It uses custom
 * serialization: after the default fields, writeObject writes h and then the map f, and readObject
 * reads them back in that same order. readObject then rebuilds g as the total element count across
 * the map's collections.
 */
package com.google.common.collect

import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class u0_2(map: MutableMap<*, *>, h: t0_2) : c_2(map) {
    @Transient
    @JvmField
    var h: ha.q_2<*> = h

    public override fun c(): MutableList<Any> = h.get() as MutableList<Any>

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(stream: ObjectInputStream) {
        stream.defaultReadObject()

        // This read order must mirror writeObject, which writes h before f. Swapping either side
        // would make the casts fail.
        h = stream.readObject() as ha.q_2<*>
        @Suppress("UNCHECKED_CAST")
        val map = stream.readObject() as MutableMap<Any, Collection<Any>>
        this.f = map

        var size = 0
        for (array in map.values) {
            // Every value collection is passed to i_2.c with isNotEmpty. Their sizes summed form
            // g, for example sizes 2 and 3 give g = 5.
            kotlin.jvm.internal.i_2.c(array.isNotEmpty())
            size += array.size
        }

        g = size
    }

    @Throws(IOException::class)
    private fun writeObject(stream: ObjectOutputStream) {
        stream.defaultWriteObject()
        stream.writeObject(h)
        stream.writeObject(f)
    }

    companion object {
        @Suppress("ConstPropertyName")
        private const val serialVersionUID = 0L
    }
}
