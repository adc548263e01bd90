/*
 * Declares the single call that sets up Sentry crash and error reporting.
 */
package com.fensanix.kegel.framework.managers.analytics.sentry.init

interface SentryInitializer {
    fun initialize()
}
