// A stand-in for Huawei Scan Kit's HmsBuildBitmapOption: margin and colours of a built code bitmap.
package com.huawei.hms.ml.scan

import android.graphics.Color

class HmsBuildBitmapOption private constructor(val margin: Int, val color: Int, val backgroundColor: Int) {
    class Creator {
        private var margin = 1
        private var color = Color.BLACK
        private var background = Color.WHITE
        fun setBitmapMargin(m: Int) = apply { margin = m }
        fun setBitmapColor(c: Int) = apply { color = c }
        fun setBitmapBackgroundColor(c: Int) = apply { background = c }
        fun create() = HmsBuildBitmapOption(margin, color, background)
    }
}
