/*
 * Builds each activity's view in onCreate from createContentView plus an optional toolbar, applies
 * the immersion bar, and reports page start and end on resume and pause. Subclasses shape the page
 * by overriding the open hooks, which are read only once, during onCreate.
 */
package com.quatatec.babycare.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.quatatec.babycare.base.event.PageEvent
import com.quatatec.babycare.toolbar.ToolbarAttachStyle
import com.quatatec.plus.statistic.holder.TargetHolder
import com.quatatec.plus.statistic.logging2.LogUtils
import com.quatatec.plus.statistic.navigation.NavigationHost
import com.quatatec.plus.statistic.page.PageInterface
import com.quatatec.plus.statistic.tracking.PageEventTracker

/**
 * @desc activity基类：内容视图 + 可选标题栏、沉浸式状态栏、页面事件
 */
abstract class BaseActivity : AppCompatActivity(), NavigationHost, PageInterface, TargetHolder, PageEventTracker {

    /**
     * Created on first use, which is the getImmersionBar call in onCreate, and then kept for the
     * life of the activity.
     */
    private val bar by lazy { ImmersionBar.with(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.logLifecycle("onCreate : [${javaClass.simpleName}]")
        // With a null parent, the root's layout_ attributes are not turned into layout params at
        // this point.
        val content = createContentView(layoutInflater, null)
        val toolbar = createToolbar()
        // Without a toolbar, the content is set directly. Otherwise attachStyle combines content
        // and toolbar using toolbarTopMargin.
        setContentView(if (toolbar == null) content else attachStyle().attach(content, toolbar, toolbarTopMargin()))
        // Runs after setContentView, so the bar is applied to a window that already has its
        // content.
        initImmersionBar(getImmersionBar())
    }

    open fun createContentView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        return layoutInflater.inflate(layoutId(), container, false)
    }

    /**
     * Only the default createContentView reads this.
     */
    abstract fun layoutId(): Int

    /**
     * 标题栏，null 表示没有
     */
    open fun createToolbar(): View? = null

    open fun attachStyle(): ToolbarAttachStyle = ToolbarAttachStyle.LINEAR

    open fun toolbarTopMargin(): Int = 0

    /**
     * 页面曝光事件，null 表示不上报
     */
    open fun pageEvent(): PageEvent? = null

    /**
     * Connects the open pageEvent hook to PageEventTracker, so subclasses override pageEvent
     * instead.
     */
    override fun getPageEvent(): PageEvent? = pageEvent()

    override fun getImmersionBar(): ImmersionBar? = bar

    override fun onResume() {
        super.onResume()
        // onPageStart and onPageEnd run after the framework's onResume and onPause, marking each
        // period in which the page is in the foreground.
        onPageStart()
    }

    override fun onPause() {
        super.onPause()
        onPageEnd()
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.logLifecycle("onDestroy : [${javaClass.simpleName}]")
    }
}
