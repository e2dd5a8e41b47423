/*
 * Shows the entries of DebugViewModel.list in a vertical RecyclerView, with DebugBinder drawing
 * each DebugData row.
 */
package com.pelvivel.cpm.child.ui.debug

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvivel.cpm.child.databinding.ChildAppSingleRvBinding
import com.quatatec.babycare.base.binding.BindingActivity

/**
 * 调试列表页
 */
class DebugActivity : BindingActivity<ChildAppSingleRvBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scopes the ViewModel to this activity, so a configuration change
        // reuses the same instance and the same list.
        val viewModel = ViewModelProvider(this).get(DebugViewModel::class.java)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = createDecoratedAdapter {
            it.addItemBinder(DebugViewModel.DebugData::class.java, DebugBinder())
            // The list is handed over once in onCreate; the adapter is not told about later
            // changes.
            it.setList(viewModel.list)
        }
    }
}
