/*
 * Declares the analytics calls made by the intimate age analyzing screen.
 */
package com.fensanix.kegel.feature.intimateage.analyz.analytics

interface IntimateAgeAnalyzingAnalyticsSender {
    fun sendAnalyzingShown()
    fun sendAnalyzingError(error: String)
}
