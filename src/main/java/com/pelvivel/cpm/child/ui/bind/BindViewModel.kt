/*
 * Builds the bind request from the code, the push id and the device id, sends it through
 * preHandle, and stores the result through UserFlow before signalling the page.
 */
package com.pelvivel.cpm.child.ui.bind

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pelvivel.cpm.child.UserFlow
import com.pelvivel.cpm.child.api.getChildApi
import com.pelvivel.cpm.child.api.preHandle
import com.quatatec.babycare.device.DeviceUtil
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import com.quatatec.xpush.XPush
import kotlinx.coroutines.launch

/**
 * 绑定家长：扫码或绑定码发给服务器，成功后保存绑定信息
 */
class BindViewModel : ViewModel() {

    /**
     * 绑定并保存成功后置为 true
     */
    val bindSuccess = MutableLiveData<Boolean>()

    /**
     * 失败时 preHandle 已提示服务器的错误，页面保持不变
     */
    fun bind(type: Int, code: String) {
        viewModelScope.launch {
            try {
                val param = BindParentParam(
                    type, code, BindParentParam.CLIENT_ANDROID, XPush.xPushId().toString(),
                    DeviceUtil.deviceId(AppContextHolder.getContext()), XPush.xPushId()
                )
                // checkNotNull turns a missing payload into an exception, so UserFlow only
                // receives a bean and bindSuccess is not set.
                UserFlow.onBindSuccess(checkNotNull(preHandle { getChildApi().bindParent(param) }.data))
                // Set on the main thread after onBindSuccess returns, so observers navigate only
                // after the result has been stored.
                bindSuccess.value = true
            } catch (e: Exception) {
                // Errors are only printed; the page stays as it is and the user can try again.
                e.printStackTrace()
            }
        }
    }
}
