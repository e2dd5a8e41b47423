// Stand-in for the wheel view library's adapter (com.contrarywind.adapter, JCenter only, not served).
package com.contrarywind.adapter

interface WheelAdapter<T> {
    fun getItemsCount(): Int
    fun getItem(index: Int): T
    fun indexOf(o: T?): Int
}
