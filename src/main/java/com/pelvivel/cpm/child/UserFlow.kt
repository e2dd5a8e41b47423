/*
 * Drives the child device's onboarding by finding the first unmet step and acting on it.
 * flowStatus checks agreement, a stored token, device-admin activation on EMUI and permission
 * setup, in that order. nav turns the result into the next screen or action inside the activity's
 * lifecycle scope, so repeated calls move the user forward one step at a time. onBindSuccess
 * stores the bind result and sets up headers, push aliases and config on the IO dispatcher, and
 * onSetSuccess starts background services and returns home. The spMain values token,
 * permissionGrant and completeShowed are the shared state linking these steps.
 */
package com.pelvivel.cpm.child

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.pelvivel.cpm.child.UserFlow.Status.*
import com.pelvivel.cpm.child.mdm.isMdmEnabled
import com.pelvivel.cpm.child.mdm.mdmFactory
import com.pelvivel.cpm.child.repo.ConfigRepo
import com.pelvivel.cpm.child.repo.GuardRepo
import com.pelvivel.cpm.child.service.GuardService
import com.pelvivel.cpm.child.service.UpgradeService
import com.pelvivel.cpm.child.ui.bind.BindCompleteActivity
import com.pelvivel.cpm.child.ui.bind.BindParentActivity
import com.pelvivel.cpm.child.ui.bind.BindParentBean
import com.pelvivel.cpm.child.ui.settings.permissionSetting
import com.pelvivel.cpm.child.util.LauncherUtil
import com.pelvivel.cpm.child.util.PushUtils
import com.pelvivel.cpm.child.util.completeShowed
import com.pelvivel.cpm.child.util.permissionGrant
import com.pelvivel.cpm.child.util.spMain
import com.pelvivel.cpm.child.util.token
import com.tencent.bugly.crashreport.CrashReport
import com.quatatec.babycare.base.base.BaseActivity
import com.quatatec.babycare.event.EventUtils
import com.quatatec.plus.statistic.agreement.AgreementManager
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import com.quatatec.plus.statistic.config.SwitchConfig
import com.quatatec.plus.statistic.device.DeviceInfo
import com.quatatec.plus.statistic.extensions.intValueOrZero
import com.quatatec.plus.statistic.extensions.stringOrEmpty
import com.quatatec.plus.statistic.extensions.valueOrDefault
import com.quatatec.plus.statistic.http.HttpHeaders
import com.quatatec.plus.statistic.logging2.LogUtils.logFlowDebug
import com.quatatec.plus.statistic.system.AppServiceStarter
import com.quatatec.plus.statistic.system.DebugLog
import com.quatatec.plus.statistic.system.DeviceAdmin
import com.quatatec.plus.statistic.dateutil.currentTime
import com.quatatec.plus.statistic.dateutil.formatMillis
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 用户流程控制中心
 */
object UserFlow {

    /**
     * Values follow the order of checks in flowStatus, so each one names the earliest requirement
     * that is still unmet.
     */
    enum class Status {
        UN_AGREE,//未同意协议
        UN_BIND,//未绑定
        UN_ACTIVE_ADMIN,//未激活管理员
        UN_SET,//未设置
        UN_SHOW_COMPLETE,//设置成功，完成页显示次数为0
        COMPLETE//完成
    }

    /**
     * The when tests conditions top to bottom, so a later status is returned only when every
     * earlier check passes. For example, an agreed user with an empty token gets UN_BIND even if
     * permissions are granted. Reaching else has a side effect: permissionGrant is saved as true,
     * so later calls short-circuit before permissionSetting().isSet. The device-admin check
     * applies only when DeviceInfo.isEmui() is true.
     */
    fun flowStatus(context: Context): Status {
        return when {
            //未同意
            !AgreementManager.isAgreed() -> UN_AGREE

            //未绑定
            spMain.token.isEmpty() -> UN_BIND

            //未激活管理员
            DeviceInfo.isEmui() && !DeviceAdmin.isActiveAdmin(context) -> UN_ACTIVE_ADMIN

            //未设置
            !spMain.permissionGrant && !permissionSetting().isSet(context) -> UN_SET

            else -> {
                //权限已设置，记录下来
                spMain.permissionGrant = true
                //设置成功，完成页显示次数为0
                if (!spMain.completeShowed) UN_SHOW_COMPLETE else COMPLETE
            }
        }
    }

    /**
     * NEW_TASK together with CLEAR_TASK makes the target the root of a fresh task and drops the
     * existing stack. finishSelf then closes the caller after startActivity returns.
     */
    private fun launch(intent: Intent, activity: FragmentActivity, clearTask: Boolean, finishSelf: Boolean){
        if(clearTask){
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
        if(finishSelf){
            activity.finish()
        }
    }

    /**
     * Runs in the activity's lifecycleScope, so the work is cancelled if the activity is destroyed
     * first. The UN_AGREE and UN_ACTIVE_ADMIN branches hand off without finishing the caller and
     * ignore clearTask and finishSelf.
     */
    fun nav(context: FragmentActivity,
                 clearTask: Boolean = true, finishSelf: Boolean = true){
        context.lifecycleScope.launch {
            val status = flowStatus(context)
            DebugLog.debug("tag_user_flow", "status = " + status)
            when (status) {
                UN_AGREE -> {
                    AgreementManager.startAgreementActivity(context)

                }
                UN_BIND -> {
                    //每次未绑定都需要显示完成页
                    spMain.completeShowed = false
                    val intent = Intent(context, BindParentActivity::class.java)
                    launch(intent, context, clearTask, finishSelf)
                }
                UN_ACTIVE_ADMIN -> {
                    // The context must be a BaseActivity here, or the cast throws
                    // ClassCastException.
                    DeviceAdmin.requestActiveAdmin(context as BaseActivity)
                }
                UN_SET -> {
                    launch(permissionSetting().settingIntent(context), context, clearTask, finishSelf)
                }
                UN_SHOW_COMPLETE -> {
                    // onSetSuccess suspends until both services are started and toDesktop has run
                    // on the main thread. Only after that is BindCompleteActivity launched.
                    onSetSuccess()
                    val intent = Intent(context, BindCompleteActivity::class.java)
                    launch(intent, context, clearTask, finishSelf)
                }
                COMPLETE -> {
                    // In MDM or demo mode MainActivity is opened with the caller's flags. In
                    // launcher mode and in the fallback branch, the activity simply finishes
                    // whatever clearTask and finishSelf say.
                    if(mdmFactory().isMdmEnabled || DemoMode.isOn()){
                        val intent = Intent(context, MainActivity::class.java)
                        launch(intent, context, clearTask, finishSelf)
                    }else if (LauncherUtil.isLauncherModeOn()){
                        DebugLog.debug("tag_launcher", "UserFlow, nav, call backToHome")
                        LauncherUtil.backToHome(context, "COMPLETE")
                        context.finish()
                    }else{
                        context.finish()
                    }
                }
            }
        }
    }


    /**
     * 回到桌面
     */
     fun toDesktop(context: Context) {
        //托管模式或demo 模式
        if(mdmFactory().isMdmEnabled || DemoMode.isOn()){
            // NEW_TASK is needed because the context may not be an activity; onSetSuccess passes
            // the application context. The MDM/demo branch and the final branch build the same
            // home intent, and only launcher mode delegates to LauncherUtil.
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }else if (LauncherUtil.isLauncherModeOn()){
            DebugLog.debug("tag_launcher", "UseFlow, toDesktop, call backToHome")
            LauncherUtil.backToHome(context, "toDesktop")
        }else{
            val intent = Intent(Intent.ACTION_MAIN)
            intent.addCategory(Intent.CATEGORY_HOME)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    /**
     * Runs entirely on the IO dispatcher and returns the result of PushUtils.setAliasAndTags to
     * the caller. The preference edits are committed with apply(), which writes asynchronously.
     */
    suspend fun onBindSuccess(bean: BindParentBean) = withContext(Dispatchers.IO){
        logFlowDebug("onBindSuccess --> 本地数据存储")
        //存储授权时间
        val authTime = bean.auth_time.valueOrDefault(formatMillis(currentTime()))
        SwitchConfig.saveTime(authTime)
        //存储用户信息
        spMain.edit().apply {
            putInt("id", bean.id.intValueOrZero())
            // The crash-report user id is set inside the edit block but does not depend on the
            // edit being committed.
            CrashReport.setUserId(bean.id.toString())
            putString("token", bean.auth_token)
        }.apply()
        //EventUtils，用户id设置
        EventUtils.setUserId(bean.id.toString())
        //http请求头设置
        HttpHeaders.addHeader("Authorization", bean.auth_token.stringOrEmpty())

        //设置推送别名和标签
        val setAliasAndTagsResult = PushUtils.setAliasAndTags(bean.id)
        logFlowDebug("onBindSuccess, setAliasAndTagsResult = $setAliasAndTagsResult")

        //同步配置信息
        GuardRepo.fetchConfig()
        // Both config fetches run one after the other on the IO thread, after push setup, and
        // finish before the push result is returned.
        ConfigRepo.fetchConfigSync()
        logFlowDebug("onBindSuccess, finish")
        return@withContext setAliasAndTagsResult
    }

    /**
     * 设置成功
     */
    suspend fun onSetSuccess(): Unit = withContext(Dispatchers.IO){
        //启动升级服务
        AppServiceStarter.startAndBindService(AppContextHolder.get(), UpgradeService::class.java)
        //启动防沉迷服务
        AppServiceStarter.startAndBindService(AppContextHolder.get(), GuardService::class.java)
        //回到桌面
        withContext(Dispatchers.Main) {
            // Switched to the main dispatcher because toDesktop calls startActivity.
            toDesktop(AppContextHolder.get())
            DebugLog.debug("tag_user_flow", "onSetSuccess, toDesktop")
        }
    }

    /**
     * 解绑成功
     */
    suspend fun onUnBindSuccess(): Unit = withContext(Dispatchers.IO){
        // Runs onUnBindSuccessBlock on the IO dispatcher and returns Unit.
        onUnBindSuccessBlock()
    }

    /**
     * Registers a new ResetBindReceiver for the reset-bind action with the local broadcast manager
     * each time it is called. Calling it twice leaves two receivers registered, and nothing here
     * unregisters them.
     */
    fun register(context: Context){
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(ResetBindReceiver(), IntentFilter().apply {
                addAction("message_reset_child_bind_success")
            })
    }


}
