package com.quatatec.plus.statistic.lifecycle

/**
 * Listener for app state changes (foreground/background).
 */
interface AppStateListener {
    /**
     * Called when the app state changes.
     * @param foreground true if app is in foreground, false if in background
     */
    fun onAppStateChanged(foreground: Boolean)
}
