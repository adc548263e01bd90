/*
 * Holds one analytics record's type, nullable user id, source and message; open for subclasses.
 */
package com.caltalia.sdk.analytics

open class CaltaLiaAnalyticsData(val type: AnalyticsType, val userId: String?, val source: String, val message: String)
