/*
 * Opens the system alarm, contacts, dialer and messaging apps. Alarm, messaging and the dialer
 * fallback go through openTarget, which parses an intent URI and finds the first matching
 * activity. It then starts that activity's package launch intent with new-task and clear-task
 * flags. The dialer first probes a fixed list of components with resolveActivity, and only falls
 * back to the DIAL action when none resolves.
 */
package com.quatatec.plus.statistic.system

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.provider.Contacts

/**
 * Intent解析与跳转工具类，提供常用应用的快速启动功能
 */
object IntentResolveUtils {

    const val TAG = "tag_resolve_utils"

    /**
     * 打开系统闹钟应用
     *
     * @param context 上下文
     */
    fun openAlarm(context: Context) {
        // Intent.parseUri reads this "#Intent;...;end" form as an intent carrying only the
        // SET_ALARM action.
        openTarget(context, "#Intent;action=android.intent.action.SET_ALARM;end")
    }

    /**
     * 打开联系人应用
     *
     * @param context 上下文
     */
    fun openContacts(context: Context) {
        val intent = Intent().apply {
            setAction("android.intent.action.VIEW")
            data = Contacts.People.CONTENT_URI
        }
        // Unlike the other methods, this starts the intent directly, without added flags or
        // resolution.
        context.startActivity(intent)
    }

    /**
     * 打开拨号应用
     *
     * @param context 上下文
     */
    fun openDialer(context: Context) {
        DebugLog.debug(TAG, "openDialer")
        val packageManager = context.getPackageManager()
        val intent = Intent().apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // 尝试不同品牌的拨号应用组件
        var resolveInfo: ResolveInfo? = null

        // Each probe overwrites the component of the same intent. Later probes run only while
        // resolveInfo is still null, so the component that resolved is the one left set.
        intent.setComponent(ComponentName("com.android.contacts", "com.android.contacts.DialtactsActivityAlias"))
        resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)

        if (resolveInfo == null) {
            intent.setComponent(ComponentName("com.android.contacts", "com.android.contacts.activities.TwelveKeyDialer"))
            resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }

        if (resolveInfo == null) {
            intent.setComponent(ComponentName("com.android.contacts", "com.android.contacts.activities.DialtactsActivity"))
            resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }

        if (resolveInfo == null) {
            intent.setComponent(ComponentName("com.lenovo.ideafriend", "com.lenovo.ideafriend.alias.DialtactsActivity"))
            resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }

        if (resolveInfo == null) {
            intent.setComponent(ComponentName("com.zui.contacts", "com.zui.contacts.com.android.newcontact.vl.activity.DialpadShutcut"))
            resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        }

        // A non-null resolveInfo means the currently set component exists, so that component is
        // started.
        if (resolveInfo != null) {
            DebugLog.debug(TAG, "openDialer, resolveInfo = $resolveInfo")
            context.startActivity(intent)
        } else {
            openTarget(context, "#Intent;action=android.intent.action.DIAL;end")
        }
    }

    /**
     * 打开短信/消息应用
     *
     * @param context 上下文
     */
    fun openMessaging(context: Context) {
        openTarget(context, "#Intent;action=android.intent.action.MAIN;category=android.intent.category.APP_MESSAGING;end")
    }

    /**
     * 根据URI打开目标应用
     *
     * @param context 上下文
     * @param uri Intent URI字符串
     */
    private fun openTarget(context: Context, uri: String) {
        DebugLog.debug(TAG, "openTarget, uri = $uri")
        val intent = resolveIntent(context, uri)

        if (intent != null) {
            DebugLog.debug(TAG, "openTarget, intent = $intent")
            // The flags go on the package launch intent returned by resolveIntent, not on the
            // parsed URI intent.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } else {
            // Reached when parsing throws, no activity matches, or the matched package has no
            // launch intent.
            DebugLog.error(TAG, "openTarget, 未找到匹配的 intent")
        }
    }

    /**
     * 解析Intent URI并获取可启动的应用Intent
     *
     * @param context 上下文
     * @param uri Intent URI字符串
     * @return 可启动的Intent，如果未找到则返回null
     */
    private fun resolveIntent(context: Context, uri: String): Intent? {
        val packageManager = context.getPackageManager()

        return try {
            val intent = Intent.parseUri(uri, 0)
            val resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)

            if (!resolveInfos.isEmpty()) {
                // Only the first match is used, and its package's launch intent is returned, so
                // the parsed action is not carried over. getLaunchIntentForPackage gives null when
                // the package has no launcher entry.
                packageManager.getLaunchIntentForPackage(resolveInfos[0].activityInfo.packageName)
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
