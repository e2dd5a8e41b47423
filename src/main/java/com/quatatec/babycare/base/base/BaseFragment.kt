/*
 * Base class for fragments that builds the content view, logs lifecycle steps and tracks page
 * visibility. onCreateView gets its view from createContentView, which by default inflates
 * layoutId(). Hidden changes, pause, resume, the visibility hint and parent visibility are passed
 * to a lazily created FragmentVisibilityHelper. That helper reports back through setUserVisible. A
 * visible result applies the status bar setup and starts the page, and a hidden result ends it.
 * The tracking and adapter overrides only call the interface defaults.
 */
package com.quatatec.babycare.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.ImmersionBar
import com.quatatec.babycare.adapter.AppAdapter
import com.quatatec.babycare.base.event.PageEvent
import com.quatatec.plus.statistic.holder.TargetHolder
import com.quatatec.plus.statistic.logging2.LogUtils
import com.quatatec.plus.statistic.navigation.NavigationHost
import com.quatatec.plus.statistic.page.PageInterface
import com.quatatec.plus.statistic.tracking.PageEventTracker
import com.quatatec.plus.statistic.visibility.FragmentVisibilityHelper
import com.quatatec.plus.statistic.visibility.UserVisibleCallback

/**
 * @desc fragment基类
 */
abstract class BaseFragment : Fragment(), NavigationHost, PageInterface, TargetHolder,
    UserVisibleCallback, PageEventTracker {

    /**
     * The visibility helper calls this, since it holds this fragment as its callback. On becoming
     * visible, the bar setup runs again before onPageStart.
     */
    override fun setUserVisible(userVisible: Boolean) {
        if (userVisible) {
            initImmersionBar(this.getImmersionBar())
            this.onPageStart()
        } else {
            onPageEnd()
        }
    }

    /**
     * The default path inflates layoutId() with attachToRoot false, because the fragment manager
     * adds the returned view itself. Binding subclasses override this so that layoutId is never
     * reached.
     */
    open fun createContentView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): View {
        return layoutInflater.inflate(layoutId(), container, false)
    }

    override fun createDecoratedAdapter(decoration: AppAdapter.() -> Unit): AppAdapter {
        return super.createDecoratedAdapter(decoration)
    }

    override fun onPageStart() {
        super.onPageStart()
    }

    override fun trackClick(category: String?, action: String?, params: Map<String, String>?) {
        super.trackClick(category, action, params)
    }

    override fun onPageEnd() {
        super.onPageEnd()
    }

    override fun getPageEvent(): PageEvent? {
        return super.getPageEvent()
    }

    override fun trackEvent(category: String?, action: String?, params: Map<String, String>?) {
        super.trackEvent(category, action, params)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.logLifecycle("onCreate : [${javaClass.simpleName}]  activity=${activity?.localClassName} ")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        LogUtils.logLifecycle("onCreateView : [${javaClass.simpleName}] ")
        // The view is made with the fragment's own layoutInflater property, not the inflater
        // argument.
        return createContentView(layoutInflater, container)
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.logLifecycle("onDestroy : [${javaClass.simpleName}] ")
    }


    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.logLifecycle("onDestroyView : [${javaClass.simpleName}] ")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // The raw flag is passed on, so true here means the fragment has just been hidden.
        userVisibilityManager.onUserVisibleHintChanged(hidden)
    }

    override fun onPause() {
        super.onPause()
        // Each pause is reported to the helper, which pairs it with the resume report below.
        userVisibilityManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Each resume is reported to the helper through its onViewCreated.
        userVisibilityManager.onViewCreated()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bar setup runs once the view exists, and setUserVisible repeats it on every visible
        // transition.
        initImmersionBar(this.getImmersionBar())
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisibilityManager.onVisibleToUser(isVisibleToUser)
    }

    override fun dispatchUserVisible(parentVisible: Boolean) {
        userVisibilityManager.setResumed(parentVisible)
    }

    /**
     * This is empty by default, and subclasses override it to style the bar. The argument is null
     * when the host activity is not a TargetHolder.
     */
    override fun initImmersionBar(immersionBar: ImmersionBar?) {
    }

    override fun getImmersionBar(): ImmersionBar? {
        // The as? cast gives null while detached, because activity is then null, or when the host
        // is not a TargetHolder.
        return (activity as? TargetHolder)?.getImmersionBar()
    }

    abstract fun layoutId(): Int

    /**
     * The helper is created by lazy on first use, and this fragment is passed for both constructor
     * arguments.
     */
    private val userVisibilityManager by lazy { FragmentVisibilityHelper(this, this) }
}
