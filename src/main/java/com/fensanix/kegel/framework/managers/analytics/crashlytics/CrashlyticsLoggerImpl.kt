/*
 * Implements CrashlyticsLogger by forwarding each call unchanged to the Firebase Crashlytics
 * instance from Firebase.crashlytics, holding no state of its own.
 */
package com.fensanix.kegel.framework.managers.analytics.crashlytics

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics

class CrashlyticsLoggerImpl : CrashlyticsLogger {

    override fun setCustomKey(key: String, value: String) {
        Firebase.crashlytics.setCustomKey(key, value)
    }

    override fun recordException(exception: Throwable) {
        Firebase.crashlytics.recordException(exception)
    }

    override fun sendUnsentReports() {
        Firebase.crashlytics.sendUnsentReports()
    }
}
