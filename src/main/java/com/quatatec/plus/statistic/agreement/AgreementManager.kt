/*
 * Keeps a yes-or-no flag in the spMain preferences that records whether the user accepted the
 * agreement. The agreement can be shown in two ways: through UserFlow.nav from a FragmentActivity,
 * or as a separate AgreementActivity.
 */
package com.quatatec.plus.statistic.agreement

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.pelvivel.cpm.child.UserFlow
import com.pelvivel.cpm.child.ui.protocol.AgreementActivity
import com.pelvivel.cpm.child.util.spMain

object AgreementManager {
    const val AGREE_DIALOG_KEY = "sp_key_agree_dialog"

    fun isAgreed(): Boolean {
        // A missing key reads as false, so the user counts as not agreed until setAgreed runs.
        return spMain.getBoolean(AGREE_DIALOG_KEY, false)
    }

    fun setAgreed() {
        // The flag is only ever written as true here, and nothing in this object clears it.
        spMain.edit().apply {
            putBoolean(AGREE_DIALOG_KEY, true)
        }.apply()
    }

    fun showAgreementDialog(activity: FragmentActivity) {
        UserFlow.nav(activity, true, true)
    }

    fun startAgreementActivity(context: Context) {
        val intent = Intent(context, AgreementActivity::class.java)
        context.startActivity(intent)
    }
}
