/*
 * Analytics event tagged Restore, carrying the user id, source and message.
 */
package com.caltalia.sdk.analytics

class RestoreEvent(userId: String?, source: String, message: String) : CaltaLiaAnalyticsData(
    type = AnalyticsType.Restore,
    userId = userId,
    source = source,
    message = message
)
