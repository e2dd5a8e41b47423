/*
 * Subclasses return doubles through nextDouble, and next always forwards to it.
 */
package com.quatatec.plus.statistic.iterator

abstract class DoubleIterator : Iterator<Double> {
    final override fun next() = nextDouble()
    abstract fun nextDouble(): Double
}
