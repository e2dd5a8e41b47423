/*
 * Extension functions that attach a SimpleTextWatcher to an EditText, either passing the text
 * callbacks to a lambda or enforcing input limits. Each call adds one more watcher and removes
 * none, so calling the same function twice registers two watchers. decimalLimit and limitLength
 * rewrite the text inside onTextChanged with setText, then move the cursor to the end.
 */
package com.quatatec.babycare.extension

import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.widget.EditText
import androidx.annotation.IntRange
import com.quatatec.plus.statistic.extensions.SimpleTextWatcher

/** 显示完整的输入内容 */
fun EditText.onStringChanged(onTextChanged: (content: String) -> Unit) {
    addTextChangedListener(
        object : SimpleTextWatcher() {
            override fun onTextChanged(
                cs: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(cs, start, before, count)
                // A null CharSequence is passed to the lambda as an empty string.
                onTextChanged.invoke(cs?.toString() ?: "")
            }
        }
    )
}

fun EditText.beforeTextChanged(beforeTextChanged: (s: CharSequence?, start: Int, count: Int, after: Int) -> Unit) {
    addTextChangedListener(
        object : SimpleTextWatcher() {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                super.beforeTextChanged(s, start, count, after)
                beforeTextChanged.invoke(s, start, count, after)
            }
        }
    )
}


fun EditText.onTextChanged(onTextChanged: (s: CharSequence?, start: Int, before: Int, count: Int) -> Unit) {
    addTextChangedListener(
        object : SimpleTextWatcher() {
            override fun onTextChanged(
                cs: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                super.onTextChanged(cs, start, before, count)
                onTextChanged.invoke(cs, start, before, count)
            }
        }
    )
}

fun EditText.afterTextChanged(afterTextChanged: (editable: Editable?) -> Unit) {
    addTextChangedListener(
        object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable?) {
                super.afterTextChanged(editable)
                afterTextChanged.invoke(editable)
            }
        }
    )
}

/** 对小数位数进行限制 */
fun EditText.decimalLimit(@IntRange(from = 0) decimalDigits: Int) {
    // This replaces any inputType set earlier with numeric decimal input.
    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
    onTextChanged { cs, _, _, _ ->
        if (!TextUtils.isEmpty(cs)) {
            if (cs!!.contains(".")) {
                val split = cs.split(".")
                // For example, with "3.14159" and decimalDigits 2, split[1] is "14159", so the
                // excess is 3 and the text becomes "3.14"; setText triggers this watcher again,
                // finds no excess and stops.
                val decimalLength = split[1].length - decimalDigits
                if (decimalLength > 0) {
                    val ns = cs.subSequence(0, cs.length - decimalLength)
                    setText(ns)
                    setSelection(ns.length)
                }
            }
        }
    }
}


/** 输入框限制输入长度 */
fun EditText.limitLength(@IntRange(from = 0) limit: Int) {
    // 汉字和数字字母不等长，占用的位置和为 |1*个数+2*汉字个数| 要优化成输入框的效果就是：全汉字的输入长度为全数字字母输入长度的二分之一
    // 设置最大宽度
    val maxWidth = limit * 2
    // 获取字符宽度
    val countLength = { c: Char -> if (c.code in 0x4E00..0x9FA5) 2 else 1 }
    // Characters in the 0x4E00..0x9FA5 range count as width 2 and all others as 1, so limit 3
    // gives maxWidth 6: three Chinese characters or six letters.
    addTextChangedListener(
        object : SimpleTextWatcher() {
            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Detaching before setText keeps the rewrite from re-entering this watcher; it is
                // attached again at the end.
                removeTextChangedListener(this)
                val value = s?.toString() ?: ""
                if (value.toCharArray().map(countLength).sum() > maxWidth) {
                    val ns = mutableListOf<Char>()
                    for (c in value) {
                        // This keeps the longest prefix that fits; with maxWidth 6, "ab中文c" adds
                        // up to 6 at "文", so "c" is dropped.
                        if (ns.map(countLength).sum() + countLength(c) > maxWidth) break
                        ns.add(c)
                    }
                    setText(ns.toCharArray().concatToString())
                    setSelection(ns.size)
                }
                addTextChangedListener(this)
            }
        }
    )
}
