/*
 * Adds an inline INFO-level shortcut over SentryReporter.log, with the parameter map supplied by a
 * lambda that defaults to an empty map.
 */
package com.fensanix.kegel.framework.managers.analytics.sentry.extensions

import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporter

import io.sentry.SentryLevel

inline fun SentryReporter.i(
    message: String,
    throwable: Throwable? = null,
    noinline provideParams: () -> Map<String, Any> = ::emptyParams
) = log(
    message = message,
    logLevel = SentryLevel.INFO,
    logParams = provideParams.invoke(),
    throwable = throwable
)

@PublishedApi
internal fun emptyParams() = emptyMap<String, String>()
