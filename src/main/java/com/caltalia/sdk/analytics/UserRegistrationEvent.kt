/*
 * Analytics event tagged UserRegistration, carrying the user id, source and message.
 */
package com.caltalia.sdk.analytics

class UserRegistrationEvent(userId: String?, source: String, message: String) : CaltaLiaAnalyticsData(
    type = AnalyticsType.UserRegistration,
    userId = userId,
    source = source,
    message = message
)
