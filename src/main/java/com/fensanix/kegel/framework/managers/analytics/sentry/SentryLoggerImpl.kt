/*
 * Implements SentryLogger by passing each event straight to the global Sentry.captureEvent.
 */
package com.fensanix.kegel.framework.managers.analytics.sentry

import io.sentry.Sentry
import io.sentry.SentryEvent

class SentryLoggerImpl : SentryLogger {

    override fun log(event: SentryEvent) {
        Sentry.captureEvent(event)
    }
}
