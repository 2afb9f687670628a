/*
 * A single-instance empty iterator: hasNext is always false, next always throws
 * NoSuchElementException, and remove calls i_2.o with false.
 */
package com.google.common.collect

import java.util.NoSuchElementException

enum class q0_2 : MutableIterator<Any?> {
    INSTANCE;

    override fun hasNext(): Boolean {
        return false
    }

    override fun next(): Any {
        throw NoSuchElementException()
    }

    override fun remove() {
        kotlin.jvm.internal.i_2.o(false, "no calls to next() since the last call to remove()")
    }
}
