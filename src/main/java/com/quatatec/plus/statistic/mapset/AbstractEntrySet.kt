/*
 * Routes a mutable set's contains and remove through entry hooks. Subclasses must supply
 * containsElement and may override removeEntry, whose default falls back to
 * AbstractMutableSet.remove.
 */
package com.quatatec.plus.statistic.mapset

abstract class AbstractEntrySet<E : Map.Entry<K, V>, K, V> : AbstractMutableSet<E>() {
    final override fun contains(element: E): Boolean {
        return containsEntry(element)
    }
    fun containsEntry(element: E): Boolean {
        return containsElement(element)
    }
    abstract fun containsElement(element: Map.Entry<K, V>): Boolean

    open fun removeEntry(entry: E): Boolean {
        return super.remove(entry)
    }

    final override fun remove(element: E): Boolean {
        return removeEntry(element)
    }



}
