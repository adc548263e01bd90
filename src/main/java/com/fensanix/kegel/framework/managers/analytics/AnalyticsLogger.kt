/*
 * Contract for sending analytics events and user properties; each event kind has a direct, a
 * fire-and-forget and a suspending call.
 */
package com.fensanix.kegel.framework.managers.analytics

interface AnalyticsLogger {
    fun setUserProperty(name: String, value: String)

    fun logAsync(eventWithData: AnalyticsData)

    fun logAsync(event: AnalyticsData.SingleEvent)

    fun log(eventWithData: AnalyticsData)

    fun log(event: AnalyticsData.SingleEvent)

    suspend fun logAwait(eventWithData: AnalyticsData)

    suspend fun logAwait(event: AnalyticsData.SingleEvent)
}
