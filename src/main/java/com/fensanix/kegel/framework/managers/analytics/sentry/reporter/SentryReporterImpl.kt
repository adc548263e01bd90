/*
 * Packs a message, level, optional extras and optional throwable into one SentryEvent and passes
 * it to SentryLogger.
 */
package com.fensanix.kegel.framework.managers.analytics.sentry.reporter

import com.fensanix.kegel.framework.managers.analytics.sentry.SentryLogger
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message

class SentryReporterImpl(
    private val sentryLogger: SentryLogger
) : SentryReporter {

    /**
     * An override cannot redeclare defaults, so callers get the defaults declared in
     * SentryReporter.
     */
    override fun log(
        message: String,
        logLevel: SentryLevel,
        logParams: Map<String, Any>?,
        throwable: Throwable?,
    ) {
        val messageObject = Message().apply {
            this.message = message
        }
        val event = SentryEvent().apply {
            level = logLevel
            this.message = messageObject

            // A null map adds no extras, and a repeated key keeps its last value.
            logParams?.forEach { entry ->
                setExtra(entry.key, entry.value)
            }
            throwable?.let { this.throwable = it }
            // Grouping uses the raw message text, so events with the same message merge into one
            // issue whatever their stack traces; putting varying data in the message splits them.
            fingerprints = listOf(message)
        }

        sentryLogger.log(event)
    }
}
