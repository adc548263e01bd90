/*
 * Analytics event tagged BillingConnect, carrying the user id, source and message.
 */
package com.caltalia.sdk.analytics

class BillingConnectEvent(userId: String?, source: String, message: String) : CaltaLiaAnalyticsData(
    type = AnalyticsType.BillingConnect,
    userId = userId,
    source = source,
    message = message
)
