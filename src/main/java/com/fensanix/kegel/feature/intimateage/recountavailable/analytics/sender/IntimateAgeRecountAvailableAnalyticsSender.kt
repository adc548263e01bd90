/*
 * Declares the contract for reporting that a recount-available screen was shown, tagged with the
 * analytics source it came from.
 */
package com.fensanix.kegel.feature.intimateage.recountavailable.analytics.sender

import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecountAvailableAnalyticsSource

interface IntimateAgeRecountAvailableAnalyticsSender {
    fun sendRecountAvailableShown(source: IntimateAgeRecountAvailableAnalyticsSource)
}
