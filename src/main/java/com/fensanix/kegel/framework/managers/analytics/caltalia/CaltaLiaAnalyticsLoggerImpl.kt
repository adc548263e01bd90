package com.fensanix.kegel.framework.managers.analytics.caltalia

import com.fensanix.kegel.framework.managers.analytics.caltalia.mapper.convertToSentryCaltaliaError
import com.fensanix.kegel.framework.managers.analytics.sentry.SentryLogger
import com.caltalia.sdk.analytics.CaltaLiaAnalyticsData
import com.caltalia.sdk.analytics.CaltaLiaAnalyticsLogger

/**
 * Sends every Caltalia analytics event to Sentry, turning it into an info-level event grouped by
 * type.
 */
class CaltaLiaAnalyticsLoggerImpl(
    private val sentryLogger: SentryLogger,
) : CaltaLiaAnalyticsLogger {

    override fun log(event: CaltaLiaAnalyticsData) {
        val sentryEvent = event.convertToSentryCaltaliaError()
        sentryLogger.log(sentryEvent)
    }
}
