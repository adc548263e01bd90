package com.fensanix.kegel.framework.managers.analytics.caltalia.mapper

import com.caltalia.sdk.analytics.CaltaLiaAnalyticsData
import io.sentry.SentryEvent
import io.sentry.SentryLevel
import io.sentry.protocol.Message

private const val CALTALIA = "Caltalia:"

fun CaltaLiaAnalyticsData.convertToSentryCaltaliaError(): SentryEvent {
    // The type gets a prefix, so it reads as "Caltalia: " followed by the type.
    val errorType = "$CALTALIA $type"

    val caltaliaMessage = createMessage(
        errorType,
        userId,
        message
    )
    //transaction is location of error
    return SentryEvent().apply {
        level = SentryLevel.INFO
        message = caltaliaMessage
        transaction = source
        // Grouping by type alone puts all events of one type in one Sentry issue, whatever the
        // user or message.
        fingerprints = listOf(errorType)
    }
}

private fun createMessage(
    type: String,
    userid: String?,
    message: String
): Message {
    return Message().apply {
        formatted = type
        // userId and message go in params, so the formatted text stays the same for every event of
        // a type.
        params = listOf(
            "userId: $userid",
            "message: $message"
        )
    }
}
