/*
 * A DialogFragment whose window is made transparent and full-screen in onStart, with its layout
 * centred in a frame built in onCreateView. Subclasses supply a layout id or override
 * createContentView, and page start and end are reported on resume and pause.
 */
package com.quatatec.babycare.base.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.gyf.immersionbar.ImmersionBar
import com.quatatec.plus.statistic.holder.TargetHolder
import com.quatatec.plus.statistic.logging2.LogUtils
import com.quatatec.plus.statistic.navigation.NavigationHost
import com.quatatec.plus.statistic.tracking.PageEventTracker

/**
 * @desc 全屏透明背景的 dialog fragment 基类
 */
abstract class BaseDialogFragment : DialogFragment(), NavigationHost, TargetHolder, PageEventTracker {

    open fun createContentView(layoutInflater: LayoutInflater, container: ViewGroup?): View {
        return layoutInflater.inflate(layoutId(), container, false)
    }

    /**
     * Only the default createContentView reads this.
     */
    abstract fun layoutId(): Int

    /**
     * The content is inflated against a full-window frame, so it keeps the size its layout declares
     * and sits in the centre of the window.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtils.logLifecycle("onCreateView : [${javaClass.simpleName}] ")
        val frame = FrameLayout(inflater.context)
        // The frame is passed as the parent, so the root's layout_width and layout_height become
        // FrameLayout params; inflate is told not to attach.
        val content = createContentView(inflater, frame)
        // Content without FrameLayout params falls back to full width and wrapped height.
        val params = content.layoutParams as? FrameLayout.LayoutParams ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Gravity is set on whichever params are used, so the fallback content is centred
        // vertically as well.
        frame.addView(content, params.apply { gravity = Gravity.CENTER })
        return frame
    }

    override fun onStart() {
        super.onStart()
        // The window settings go in onStart, after the dialog has been created. Without a dialog,
        // the ?. calls do nothing.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The window fills the screen, so the centred frame spans it.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // getImmersionBar calls ImmersionBar.with on every call instead of keeping one lazily, as
        // BaseActivity does.
        initImmersionBar(getImmersionBar())
    }

    override fun onResume() {
        super.onResume()
        onPageStart()
    }

    override fun onPause() {
        super.onPause()
        onPageEnd()
    }

    /**
     * Null when the fragment shows no dialog.
     */
    override fun getImmersionBar(): ImmersionBar? = if (dialog != null) ImmersionBar.with(this) else null

    fun show(fm: FragmentManager) {
        // The class's simple name is the fragment tag, so two instances of one class share a tag.
        show(fm, javaClass.simpleName)
    }
}
