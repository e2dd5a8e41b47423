/*
 * Subclasses make a lazy iterator by having computeNext call setNext with the next value, or
 * setDone at the end. hasNext runs computeNext only when no value is waiting, and next hands the
 * value out and resets the state.
 */
package com.quatatec.plus.statistic.iterator

private enum class State { Ready, NotReady, Done, Failed }

abstract class AbstractIterator<T> : Iterator<T> {
    private var state = State.NotReady
    private var value: T? = null

    abstract fun computeNext()

    fun setNext(value: T) {
        this.value = value
        this.state = State.Ready
    }
    fun setDone() {
        state = State.Done
    }

    private fun tryComputeNext(): Boolean {
        // The state is set to Failed first, so if computeNext calls neither setter, every later
        // hasNext fails its require check.
        state = State.Failed
        computeNext()
        return state == State.Ready
    }

    override fun hasNext(): Boolean {
        require(state != State.Failed)
        return when (state) {
            State.Done -> false
            State.Ready -> true
            else -> tryComputeNext()
        }
    }

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        val result = value
        state = State.NotReady
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
