/*
 * Declares a single operation that hands a prepared SentryEvent onward.
 */
package com.fensanix.kegel.framework.managers.analytics.sentry

import io.sentry.SentryEvent

interface SentryLogger {
    fun log(event: SentryEvent)
}
