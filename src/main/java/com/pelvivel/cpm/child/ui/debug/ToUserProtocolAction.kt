/*
 * Debug action that, when invoked, hands the given activity straight to
 * ProtocolHelper.toUserProtocol.
 */
package com.pelvivel.cpm.child.ui.debug

import com.pelvivel.cpm.child.ui.bind.ProtocolHelper
import com.quatatec.babycare.base.base.BaseActivity

object ToUserProtocolAction : (BaseActivity) -> Unit {
    override fun invoke(activity: BaseActivity) {
        ProtocolHelper.toUserProtocol(activity)
    }
}
