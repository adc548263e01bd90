/*
 * Receives each analytics event that AnalyticsLogger forwards once it is registered.
 */
package com.caltalia.sdk.analytics

interface CaltaLiaAnalyticsLogger {
    fun log(event: CaltaLiaAnalyticsData)
}
