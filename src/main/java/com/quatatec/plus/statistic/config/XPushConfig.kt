package com.quatatec.plus.statistic.config

/**
 * 推送服务地址，XPush.init 时设置
 */
object XPushConfig {
    var apiHostUrl = ""
    var socketHostUrl = ""
}
