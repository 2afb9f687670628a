/*
 * An array-backed list over the first f slots of e, starting at offset 0 (h() returns 0, g()
 * returns f). e() bulk-copies those f slots into another array and returns the next free offset.
 */
package com.google.common.collect

import java.util.Objects

class y0_2<E : Any?>(@field:Transient @JvmField val e: Array<Any?>, @field:Transient @JvmField val f: Int) : g0_2() {
    override fun i(): Boolean {
        return false
    }

    override val size: Int
        get() = f

    override fun h(): Int {
        return 0
    }

    override fun g(): Int {
        return f
    }

    override fun f(): Array<Any?> {
        return e
    }

    override fun get(index: Int): E {
        kotlin.jvm.internal.i_2.j(index, f)

        val result = e[index]
        // A null slot inside the range makes get throw instead of returning null.
        Objects.requireNonNull(result)
        @Suppress("UNCHECKED_CAST")
        return result as E
    }

    override fun e(offset: Int, into: Array<Any?>): Int {
        System.arraycopy(e, 0, into, offset, f)
        return offset + f
    }

    companion object {
        /**
         * A shared empty instance backed by a zero-length array.
         */
        @JvmField
        val g: y0_2<Any> = y0_2(arrayOfNulls(0), 0)
    }
}
