/*
 * Shows a dialog with a non-cyclic wheel of strings and reports the chosen string. newInstance
 * packs the list, title, status-bar flag, visible-row count and preselected value into arguments.
 * onViewCreated reads them back, sets up the wheel through applyConfig and MyWheelAdapter, and
 * wires the title bar. The callback is set with onSelect and fires only from the finish button,
 * after dismissal is requested.
 */
package com.pelvivel.cpm.child.ui.widget

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.contrarywind.view.WheelView
import com.pelvivel.cpm.child.databinding.ChildAppFragmentSingleSelectorBinding
import com.quatatec.babycare.base.binding.BindingDialogFragment
import com.contrarywind.adapter.WheelAdapter
import com.contrarywind.listener.OnItemSelectedListener
import com.gyf.immersionbar.ImmersionBar
import com.quatatec.plus.statistic.extensions.dpToPx
import com.quatatec.plus.statistic.extensions.delayClick

class SingleSelector : BindingDialogFragment<ChildAppFragmentSingleSelectorBinding>() {

    /**
     * Held only in this instance, not in the arguments bundle. It stays null until onSelect is
     * called, so pressing finish before that reports nothing.
     */
    private var selectListener: ((String) -> Unit)? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val current = arguments?.getString("current")
        // Falls back to an empty list when the arguments or the entry are missing, or when the
        // entry is not a list.
        val data = arguments?.getSerializable("data") as? List<String> ?: emptyList()
        val title = arguments?.getString("title")
        applyConfig(binding.wheelView, data)
        // indexOf returns the first match, so with duplicates the earliest copy is preselected. A
        // null or unknown current starts at row 0.
        binding.wheelView.currentItem =
            if (current != null && data.contains(current)) data.indexOf(current) else 0

        binding.layoutTitle.tvTitle.text = title
        binding.layoutTitle.tvCancel.delayClick {
            dismissAllowingStateLoss()
        }
        binding.layoutTitle.tvFinish.delayClick {
            dismissAllowingStateLoss()
            // Reads the wheel's current row after dismissal is requested. That row indexes the
            // same list that backs the adapter.
            selectListener?.invoke(data[binding.wheelView.currentItem])
        }
        binding.bgSingleSelector.delayClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Returns this so the call can chain directly after newInstance.
     */
    fun onSelect(onSelect: (String) -> Unit): SingleSelector = this.apply {
        selectListener = onSelect
    }

    override fun initImmersionBar(immersionBar: ImmersionBar?) {
        // Uses dark status-bar text unless the argument is explicitly false.
        val statusBarDarkFont = arguments?.getBoolean("statusBarDarkFont", true) ?: true
        immersionBar?.statusBarDarkFont(statusBarDarkFont)?.statusBarColorInt(Color.TRANSPARENT)?.fitsSystemWindows(false)?.init()
    }

    private fun applyConfig(view: WheelView, data: List<String>, onItemSelected: ((Int) -> Unit)? = null) {
        if (arguments != null) {
            // The visible-row count comes from count, with a default of 5. Without arguments, the
            // wheel keeps its own default.
            view.setItemsVisibleCount(requireArguments().getInt("count", 5))
        }
        view.setLineSpacingMultiplier(3.125f)
        view.setCyclic(false)
        view.setTextSize(16f)
        view.setTextColorCenter(0xFFFFBD43.toInt())
        view.setTextColorOut(0xFFBABABA.toInt())
        view.setDividerType(WheelView.DividerType.FILL)
        view.setDividerColor(0xFFEBEBEB.toInt())
        view.setDividerWidth(dpToPx(0.5))
        view.setAdapter(MyWheelAdapter(data))
        view.setOnItemSelectedListener(object : OnItemSelectedListener {
            override fun onItemSelected(index: Int) {
                // The only caller in this file passes no callback, so scrolling alone reports
                // nothing.
                onItemSelected?.invoke(index)
            }
        })
    }

    class MyWheelAdapter(val items: List<String>) : WheelAdapter<String> {
        override fun getItem(index: Int): String = items[index]

        /**
         * Null maps to -1, the same value List.indexOf gives for an item that is not present.
         */
        override fun indexOf(o: String?): Int = if (o != null) items.indexOf(o) else -1

        override fun getItemsCount(): Int = items.size
    }

    companion object {
        fun newInstance(
            data: List<String>,
            title: String,
            statusBarDarkFont: Boolean = true,
            count: Int = 5,
            current: String? = null
        ) = SingleSelector().apply {
            // These keys must match the ones read in onViewCreated, initImmersionBar and
            // applyConfig. The list is read back with getSerializable.
            arguments = bundleOf(
                "data" to data,
                "title" to title,
                "statusBarDarkFont" to statusBarDarkFont,
                "count" to count,
                "current" to current
            )
        }
    }

}
