package com.quatatec.plus.statistic.holder

import com.gyf.immersionbar.ImmersionBar

/**
 * 持有沉浸式状态栏的页面
 */
interface TargetHolder {
    fun initImmersionBar(immersionBar: ImmersionBar?) {}
    fun getImmersionBar(): ImmersionBar?
}
