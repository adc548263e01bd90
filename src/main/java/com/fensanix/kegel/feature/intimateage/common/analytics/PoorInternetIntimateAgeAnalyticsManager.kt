/*
 * Lets the owner release the poor-internet analytics listener through dispose.
 */
package com.fensanix.kegel.feature.intimateage.common.analytics

internal interface PoorInternetIntimateAgeAnalyticsManager {
    fun dispose()
}
