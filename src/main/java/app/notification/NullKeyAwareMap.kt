/*
 * Wraps a map and, in one of two modes, hides the entry whose key is null. Mode 1 comes from the
 * no-argument constructor with a new HashMap and passes every call to the superclass unchanged.
 * Mode 0 comes from the constructor that takes a map. In that mode containsKey, get, size,
 * isEmpty, keys, entries, containsValue, equals and hashCode act as if the null-key entry were
 * absent, while the backing map still holds it. getPercentPassing reads the backing map directly
 * in either mode.
 */
package app.notification

import collections.SetUtils
import helpers.NullKeyFilter
import java.util.HashMap
import results.TestResult

class NullKeyAwareMap : com.google.common.collect.y_2<Any?, Any?> {
    /**
     * mode picks the branch in each override: 1 passes the call through, and any other value hides
     * the null key.
     */
    private constructor(mode: Int, delegate: MutableMap<Any?, Any?>) {
        this.mode = mode
        this.delegate = delegate
    }


    constructor() : this(1, HashMap())
    constructor(delegate: MutableMap<Any?, Any?>) : this(0, delegate)

    /**
     * Returns the backing map itself, with any null-key entry still in it, in both modes.
     */
    override fun b(): MutableMap<Any?, Any?> {
        return delegate
    }

    /**
     * In mode 0 a null key is reported absent even when the backing map holds one.
     */
    override fun containsKey(key: Any?): Boolean {
        return when (mode) {
            1 -> super.containsKey(key)
            else -> key != null && super.containsKey(key)
        }
    }

    override fun containsValue(value: Any?): Boolean {
        return when (mode) {
            1 -> super.containsValue(value)
            else -> {
                var valid = false
                // Iterates the filtered entries, so in mode 0 a value stored only under the null
                // key is not found. A null argument still matches null values stored under other
                // keys.
                for (entry in entries) {
                    if (if (value == null) entry.value == null else value == entry.value) {
                        valid = true
                        break
                    }
                }
                valid
            }
        }
    }

    override val entries: MutableSet<MutableMap.MutableEntry<Any?, Any?>>
        get() = when (mode) {
            1 -> super.entries
            else -> {
                SetUtils.filter(super.entries, NullKeyFilter(3)) as MutableSet<MutableMap.MutableEntry<Any?, Any?>>
            }
        }

    /** Returns `true` if this view is empty. */
    override fun isEmpty(): Boolean {
        // In mode 0, a map whose only entry has the null key counts as empty, which matches size
        // returning 0 for it.
        return when (mode) {
            1 -> super.isEmpty()
            else -> super.isEmpty() || super.size == 1 && super.containsKey(null)
        }
    }

    override val keys: MutableSet<Any?>
        get() = when (mode) {
            1 -> super.keys
            else -> {
                SetUtils.filter(super.keys, NullKeyFilter(2)) as MutableSet<Any?>
            }
        }

    override fun equals(obj: Any?): Boolean {
        return when (mode) {
            1 -> super.equals(obj)
            else -> obj != null && kotlin.jvm.internal.i_2.s(this, obj)
        }
    }

    override fun get(key: Any?): Any? {
        return when (mode) {
            1 -> super.get(key)
            else -> {
                // A null key returns null without consulting the backing map.
                if (key == null) null
                else super.get(key)
            }
        }
    }

    override fun hashCode(): Int {
        return when (mode) {
            1 -> super.hashCode()
            else -> {
                // Computed from the filtered entries, so the null-key entry does not change the
                // hash.
                SetUtils.hashCodeOf(entries)
            }
        }
    }

    /** Returns the percentage of passing tests. */
    fun getPercentPassing(): Double {
        val delegate: Map<Any?, Any?> = this.delegate
        // An empty backing map returns 0.0 before the division, so 0/0 never happens. Otherwise
        // each value is cast to TestResult; for example, 3 passing out of 4 gives 75.0.
        return if (delegate.isEmpty()) {
            0.0
        } else {
            var passesCount: Int = 0
            var size: Int = 0
            for (oneTestResult in delegate.values as Collection<TestResult>) {
                size++
                if (oneTestResult.isPassed()) {
                    passesCount++
                }
            }
            passesCount.toDouble() / size.toDouble() * 100.0
        }
    }

    override val size: Int
        get() = when (mode) {
            1 -> super.size
            else -> super.size - if (super.containsKey(null)) 1 else 0
        }

    val mode: Int
    val delegate: MutableMap<Any?, Any?>
}
