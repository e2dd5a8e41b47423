/*
 * Shows and removes a loading overlay fragment in a host container, finding it by its class simple
 * name as tag. showLoading adds it or re-shows an existing one, dismissLoading removes it, and
 * onCreateView inflates the layout id passed through the arguments bundle.
 */
package com.quatatec.babycare.vm_action.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.quatatec.babycare.vm_action.R

internal class FragmentActionLoading : Fragment() {
    companion object {
        private fun getTag() = FragmentActionLoading::class.java.simpleName

        private fun createInstance(layoutId: Int) = FragmentActionLoading().apply {
            arguments = bundleOf("layoutId" to layoutId)
        }

        fun showLoading(fragmentManager: FragmentManager, containerId: Int, layoutId: Int = R.layout.__vm_action_loading) {
            // An existing instance is shown again with its first layout, so a different layoutId
            // passed now is ignored.
            fragmentManager.findFragmentByTag(getTag())?.also {
                    fragmentManager.beginTransaction().show(it).commitAllowingStateLoss()
            } ?: run {
                val loading = createInstance(layoutId)
                // commitAllowingStateLoss lets this run after state is saved, but the change may
                // be lost if state is restored.
                fragmentManager.beginTransaction().add(containerId, loading, getTag()).show(loading).commitAllowingStateLoss()
            }
        }

        fun dismissLoading(fragmentManager: FragmentManager) {
            fragmentManager.findFragmentByTag(getTag())?.also {
                fragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is not attached here because the fragment manager adds it to the container.
        return inflater.inflate(requireArguments().getInt("layoutId"), container, false)
    }
}
