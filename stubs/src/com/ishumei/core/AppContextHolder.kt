// Stand-in for the Shumei device SDK's context holder (com.ishumei.core), which no registry serves.
package com.ishumei.core

import android.content.Context

object AppContextHolder {
    @JvmField
    var context: Context? = null
}
