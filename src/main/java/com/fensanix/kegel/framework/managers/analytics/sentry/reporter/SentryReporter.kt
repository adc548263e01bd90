/*
 * Declares how to send one message to Sentry, with the level defaulting to INFO and extras and
 * throwable optional.
 */
package com.fensanix.kegel.framework.managers.analytics.sentry.reporter

import io.sentry.SentryLevel

interface SentryReporter {
    fun log(
        message: String,
        logLevel: SentryLevel = SentryLevel.INFO,
        logParams: Map<String, Any>? = null,
        throwable: Throwable? = null
    )
}
