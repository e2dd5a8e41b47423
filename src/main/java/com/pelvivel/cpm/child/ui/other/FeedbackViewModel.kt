/*
 * Simulates sending feedback: feedback() hands mockFeedBack and feedbackResult to launchLoading,
 * and the mock yields true after a 500 ms pause when a network is available, or false at once when
 * it is not.
 */
package com.pelvivel.cpm.child.ui.other

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.MutableLiveData
import com.quatatec.babycare.base.loading.LoadingViewModel
import com.quatatec.plus.statistic.buildconfig.AppContextHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FeedbackViewModel : LoadingViewModel() {

    val feedbackResult by lazy { MutableLiveData<Boolean>() }

    private fun isNetworkAvailable(): Boolean {
        val context = AppContextHolder.getContext().applicationContext
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A null active network, meaning no connection, counts as unavailable and yields false.
        return activeNetwork?.isAvailable ?: false
    }

    private suspend fun mockFeedBack(): Boolean = withContext(Dispatchers.Main) {
        if (isNetworkAvailable()) {
            // The pause happens only on the success path, so offline calls return immediately.
            delay(500)
            true
        } else {
            false
        }
    }

    fun feedback() {
        launchLoading(feedbackResult) {
            mockFeedBack()
        }
    }
}
