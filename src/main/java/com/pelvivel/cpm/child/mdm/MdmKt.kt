/*
 * Extension checks layered on the MDM manager: available means supported and active, and enabled
 * also needs the manager's own switch.
 */
package com.pelvivel.cpm.child.mdm

import com.quatatec.plus.statistic.mdm.IMDMManager
import com.quatatec.plus.statistic.mdm.MDMFactory

fun mdmFactory(): IMDMManager = MDMFactory.get()

// 支持且已激活
val IMDMManager.isMdmAvailable: Boolean
    get() = isMdmSupported() && isMdmActive()

// 托管（企业）模式：可用且开启
val IMDMManager.isMdmEnabled: Boolean
    get() = isMdmAvailable && isEnabled()
