/*
 * Analytics event tagged FetchProducts, carrying the user id, source and message.
 */
package com.caltalia.sdk.analytics

class FetchProductsEvent(userId: String?, source: String, message: String) : CaltaLiaAnalyticsData(
    type = AnalyticsType.FetchProducts,
    userId = userId,
    source = source,
    message = message
)
