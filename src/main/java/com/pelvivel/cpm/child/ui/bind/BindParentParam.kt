/*
 * Holds what a device uploads to bind to a parent, either by scanning or by invite code. When
 * device_extras is omitted, it is filled from DeviceExtra.create().
 */
package com.pelvivel.cpm.child.ui.bind

import java.io.Serializable

/**
 * 描述：上传设备的一些信息
 */
data class BindParentParam(
    val type: Int,//方式 1 扫码，2 邀请码
    val code: String,
    val client_type: Int,//系统 1. 安卓 2.ios
    val regist_id: String,
    val device_id: String,
    val xpush_id: Int,
    val device_extras: DeviceExtra = DeviceExtra.create()
) : Serializable {
    /**
     * type takes the TYPE_ constants, and client_type takes the CLIENT_ constants.
     */
    companion object {
        const val TYPE_SCAN = 1
        const val TYPE_INVITE = 2

        const val CLIENT_ANDROID = 1 //客户端平台：1，android
        const val CLIENT_IOS = 2 //客户端平台：2，ios
    }
}
