/*
 * Renders drawables and views into new bitmaps by drawing them onto a Canvas, then crops bitmaps
 * or stacks them vertically. The helpers share no state, so a capture result can be passed
 * straight into the crop and concat methods. Sizes come from intrinsic or laid-out dimensions.
 * Bitmap.createBitmap throws on a width or height of zero or less, so views must already be laid
 * out. A drawable with no intrinsic size reports -1 and cannot be converted by toBitmap.
 */
package com.quatatec.plus.statistic.screenshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ScrollView

object ScreenshotUtils {

    /**
     * 将指定的[Drawable]转换为一个新的[Bitmap]。
     *
     * 该函数创建一个与给定[Drawable]大小相同的新[Bitmap]。然后，
     * 该[Drawable]被绘制到这个新的[Bitmap]上。
     *
     * @param drawable 要转换为[Bitmap]的[Drawable]实例。
     * @return 返回一个新的[Bitmap]实例，该实例代表了原始[Drawable]的内容。
     */
    fun toBitmap(drawable: Drawable): Bitmap {

        // 创建一个新的Bitmap实例，并使用原始Drawable的大小。
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth, // 使用Drawable的固有宽度作为新Bitmap的宽度。
            drawable.intrinsicHeight, // 使用Drawable的固有高度作为新Bitmap的高度。
            Bitmap.Config.ARGB_8888 // 使用ARGB_8888配置来确保高质量和透明度。
        )

        // 创建一个Canvas对象，它将Bitmap作为绘制目标。
        val canvas = android.graphics.Canvas(bitmap)

        // 设置Drawable的边界，以确保它能正确地填满新的Bitmap。
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

        // 将Drawable绘制到Canvas上，实际上也会绘制到Bitmap上。
        drawable.draw(canvas)

        return bitmap
    }

    /**
     * 捕获滚动视图（ScrollView）的内容并将其转换为[Bitmap]。
     * 高度为滚动视图中所有子视图高度之和。
     *
     * @param scrollView 要捕获的滚动视图实例。
     * @return 封装了滚动视图内容的[Bitmap]。
     */
    fun captureScrollView(scrollView: ScrollView): Bitmap? {
        // A ScrollView holds one direct child, so this sum is that child's full content height.
        // For example, the sum can be 2400 while the visible viewport is only 800.
        var height = 0
        for (i in 0 until scrollView.childCount) {
            val child: View = scrollView.getChildAt(i)
            height += child.height
        }
        // The width is the ScrollView's own width, not the child's.
        val bitmap = Bitmap.createBitmap(scrollView.width, height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        scrollView.draw(canvas)
        return bitmap
    }

    /**
     * 从指定位置裁剪[Bitmap]，宽度取原图宽度
     *
     * @param bitmap 要裁剪的原始[Bitmap]。
     * @param startX 开始裁剪的起始x坐标。
     * @param startY 开始裁剪的起始y坐标。
     * @param height 裁剪的高度。
     * @return 返回一个新的[Bitmap]实例，该实例已被裁剪。
     */
    fun cropBitmap(bitmap: Bitmap, startX: Int, startY: Int, height: Int): Bitmap? {
        // The crop always spans the full source width, so it stays in bounds only when startX is
        // 0. createBitmap throws when the region passes the source edge. For example, a 1080x2400
        // source with startY 2000 allows a height of at most 400.
        return Bitmap.createBitmap(bitmap, startX, startY, bitmap.width, height)
    }

    /**
     * 将两个[Bitmap]垂直拼接起来
     * @param firstBitmap 顶部的[Bitmap]
     * @param secondBitmap 底部的[Bitmap]
     * @return 拼接后的[Bitmap]
     */
    fun concatVertically(firstBitmap: Bitmap, secondBitmap: Bitmap): Bitmap? {
        // The margin lies above the first bitmap, not between the two. With a first height of 500,
        // the first bitmap covers y 10 to 510 and the second starts at 510. The width comes from
        // secondBitmap, so a wider first bitmap is clipped. The config falls back to ARGB_8888
        // when firstBitmap.config is null.
        val margin = 10
        val result =
            Bitmap.createBitmap(secondBitmap.width, firstBitmap.height + secondBitmap.height + margin, firstBitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        // A white fill keeps the top margin, and any area the first bitmap leaves uncovered, from
        // staying transparent.
        canvas.drawColor(Color.parseColor("#FFFFFF"))
        canvas.drawBitmap(firstBitmap, 0f, margin.toFloat(), null)
        canvas.drawBitmap(secondBitmap, 0f, (firstBitmap.height + margin).toFloat(), null)
        return result
    }


    /**
     * Stacks the bitmaps with no margin and no background fill, at offsets 0, h1 and h1+h2. The
     * width is taken from the second bitmap and the config from the third. Narrower bitmaps leave
     * empty pixels on the right.
     */
    fun concatThreeVertically(firstBitmap: Bitmap, secondBitmap: Bitmap, threeBitmap: Bitmap): Bitmap? {
        val result = Bitmap.createBitmap(secondBitmap.width, firstBitmap.height + secondBitmap.height + threeBitmap.height, threeBitmap.config ?: Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        canvas.drawBitmap(firstBitmap, 0f, 0f, null)
        canvas.drawBitmap(secondBitmap, 0f, firstBitmap.height.toFloat(), null)
        canvas.drawBitmap(threeBitmap, 0f, (firstBitmap.height + secondBitmap.height).toFloat(), null)
        return result
    }


    /**
     * 捕获一个普通视图（View）的内容并转换为[Bitmap]。
     *
     * @param view 要捕获的视图实例。
     * @return 封装了视图内容的[Bitmap]。
     */
    fun captureView(view: View): Bitmap {
        // The bitmap uses the current laid-out size. Before layout, width or height is 0 and
        // createBitmap throws.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = android.graphics.Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }


}
