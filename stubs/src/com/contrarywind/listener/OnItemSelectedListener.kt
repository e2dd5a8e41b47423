// Stand-in for the wheel view library's selection listener (com.contrarywind.listener, JCenter only, not served).
package com.contrarywind.listener

interface OnItemSelectedListener {
    fun onItemSelected(index: Int)
}
