package com.quatatec.plus.statistic.permission

import com.quatatec.babycare.event.EventUtils

/**
 * 系统权限授权结果上报
 */
object PermissionEvents {
    fun onGrant(params: Map<String, String>) {
        EventUtils.onEvent("permission_result", "权限授权结果", params)
    }
}
