/*
 * Checks a user ID and, only when it is invalid, logs "Invalid user ID" to the SentryReporter with
 * the raw ID and source as text.
 */
package com.fensanix.kegel.framework.managers.analytics.sentry.extensions

import com.fensanix.kegel.framework.managers.analytics.sentry.model.InvalidUserIdSource
import com.fensanix.kegel.framework.managers.analytics.sentry.reporter.SentryReporter

import java.util.UUID

private const val NONE_ID = "None"

fun SentryReporter.logIfInvalidUserId(
    userId: String?,
    source: InvalidUserIdSource,
) {
    val isValid = isUserIdValid(userId)
    if (!isValid) {
        // userId.toString() turns a null ID into the text "null".
        log(
            message = "Invalid user ID",
            logParams = mapOf(
                "user id" to userId.toString(),
                "source" to source.toString()
            ),
        )
    }
}

/**
 * Valid only if non-blank, not "None" in any letter case, and accepted by UUID.fromString; for
 * example, "" and "none" fail.
 */
private fun isUserIdValid(userId: String?): Boolean {
    return if (userId.isNullOrBlank()) {
        false
    } else if (userId.equals(NONE_ID, true)) {
        false
    } else {
        try {
            UUID.fromString(userId)
            true
        } catch (_: IllegalArgumentException) {
            false
        }
    }
}
