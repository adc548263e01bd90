/*
 * Declares three crash-reporting operations behind an interface, decoupling callers from Firebase.
 */
package com.fensanix.kegel.framework.managers.analytics.crashlytics

interface CrashlyticsLogger {

    fun sendUnsentReports()

    fun recordException(exception: Throwable)

    fun setCustomKey(key: String, value: String)
}
