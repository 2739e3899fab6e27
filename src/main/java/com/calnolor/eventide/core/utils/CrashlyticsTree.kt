package com.calnolor.eventide.core.utils

import android.util.Log
import timber.log.Timber

/**
 * Crash reporting is a hosted Google service that this build does not carry: the tree logs to
 * logcat, everything in debug builds and warnings and errors otherwise.
 */
class CrashlyticsTree(private val isDebug: Boolean) : Timber.DebugTree() {
    override fun isLoggable(tag: String?, priority: Int) = isDebug || priority >= Log.WARN
}
