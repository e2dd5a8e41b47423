/*
 * Builds a QR scan screen on BaseCustomScanActivity by supplying its layout, the frame that hosts
 * the camera preview, a centred square scan area and a white overlay toolbar. onCreate makes the
 * status bar transparent with light icons, registers the activity as its own scan callback and
 * wires the album button to picture scanning. A page start event on resume and a page end event on
 * pause bracket each visible period.
 */
package com.pelvivel.cpm.child.ui.bind

import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.gyf.immersionbar.ImmersionBar
import com.pelvivel.cpm.child.R
import com.pelvivel.cpm.child.databinding.ChildAppActivityCustomScanBinding
import com.pelvivel.cpm.child.event.pageIdMap
import com.quatatec.babycare.base.databinding.BaseToolbarBinding
import com.quatatec.babycare.event.EventUtils
import com.quatatec.babycare.scan.BaseCustomScanActivity
import com.quatatec.babycare.toolbar.ToolbarAttachStyle
import com.quatatec.plus.statistic.extensions.delayClick
import com.quatatec.plus.statistic.extensions.setClickSpan
import com.quatatec.plus.statistic.extensions.screenWidth
import com.quatatec.plus.statistic.extensions.statusBarHeight
import com.quatatec.plus.statistic.scan.ScanActivityCallback

internal class ChildCustomScanActivity : BaseCustomScanActivity(), ScanActivityCallback {

    /**
     * Set only in createContentView; previewParent and onCreate read it, and any read before that
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ChildAppActivityCustomScanBinding

    override fun createContentView(inflater: LayoutInflater): View {
        binding = ChildAppActivityCustomScanBinding.inflate(inflater)
        return binding.root
    }

    override fun previewParent(): FrameLayout {
        return binding.rim
    }

    override fun boundingBox(): Rect {
        // Side length of the square focus area, in pixels.
        val size = resources.getDimension(R.dimen.child_app_focus_view_size)
        // 获取屏幕宽度
        val screenWidth = screenWidth()

        // A square of side "size", centred horizontally: a 1080 px screen and a 600 px size give
        // left 240 and right 840.
        val left = (screenWidth - size) / 2
        // The top edge is a fixed margin dimension, independent of screen height.
        val top = resources.getDimension(R.dimen.child_app_focus_view_margin_top)
        // Float edges are truncated to whole pixels.
        return Rect(left.toInt(), top.toInt(), (left + size).toInt(), (top + size).toInt())
    }

    override fun attachStyle(): ToolbarAttachStyle {
        return ToolbarAttachStyle.OVERLAY
    }

    override fun toolbarTopMargin(): Int {
        // Keeps the toolbar below the status bar, which onCreate makes transparent without fitting
        // system windows.
        return statusBarHeight(this)
    }

    override fun createToolbar(): View {
        return BaseToolbarBinding.inflate(layoutInflater)
            .apply {
                back.setImageResource(R.drawable.child_app_img_back_white)
                back.delayClick {
                    onBackPressed()
                }
                title.text = "绑定家长手机"
                title.setTextColor(Color.WHITE)
                title.textSize = 18f
            }.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(false)
            .statusBarColorInt(Color.TRANSPARENT)
            .fitsSystemWindows(false)
            .init()
        attachActivity(this)

        val hintText = "手机不在身边，使用绑定码绑定"
        // Only the 绑定码绑定 part of the hint is clickable and is drawn in an opaque amber ARGB
        // colour.
        binding.tvInviteCode.setClickSpan(
            hintText,
            "绑定码绑定",
            0xffffbd43.toInt()
        ) {
            startActivity(Intent(this, InviteBindActivity::class.java))
            // Finishing means back from the invite screen does not return to this scanner.
            finish()
        }
        // The span stays wired but hidden, so it only acts if this visibility is changed.
        binding.tvInviteCode.visibility = View.GONE
        binding.tvAlbum.delayClick {
            pictureScanOperation()
        }

    }

    override fun onResume() {
        super.onResume()
        // Uses the same event name, label and page id as onPause so start and end pair up.
        EventUtils.onPageStart(
            "scan_page_show", "摄像头扫描二维码",
            pageIdMap("scan_page")
        )
    }

    override fun onPause() {
        super.onPause()
        EventUtils.onPageEnd(
            "scan_page_show", "摄像头扫描二维码",
            pageIdMap("scan_page")
        )
    }
}
