/*
 * Start page that shows nothing of its own: UserFlow.nav picks the next page, with clearTask =
 * false and finishSelf = true passed for the splash itself.
 */
package com.pelvivel.cpm.child

import android.os.Bundle
import com.pelvivel.cpm.child.databinding.ChildAppActivitySplashBinding
import com.quatatec.babycare.base.binding.BindingActivity

/**
 * 启动页：交给 UserFlow 打开第一个未满足条件的页面
 */
class SplashActivity : BindingActivity<ChildAppActivitySplashBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        UserFlow.nav(this, clearTask = false, finishSelf = true)
    }
}
