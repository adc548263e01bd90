/*
 * Analytics event tagged Purchase, carrying the user id, source and message.
 */
package com.caltalia.sdk.analytics

class PurchaseEvent(userId: String?, source: String, message: String) : CaltaLiaAnalyticsData(
    type = AnalyticsType.Purchase,
    userId = userId,
    source = source,
    message = message
)
