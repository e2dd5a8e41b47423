package com.quatatec.plus.statistic.mdm

import com.pelvivel.cpm.child.mdm.huawei.HuaweiMDMManager

object MDMFactory {
    private var instance: IMDMManager? = null

    fun get(): IMDMManager = instance ?: HuaweiMDMManager.also { instance = it }
}
