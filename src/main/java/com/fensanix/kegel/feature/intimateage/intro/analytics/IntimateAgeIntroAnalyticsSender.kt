/*
 * Reports that the intimate age intro screen was shown, tagged with its entry point.
 */
package com.fensanix.kegel.feature.intimateage.intro.analytics

import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg

interface IntimateAgeIntroAnalyticsSender {
    fun sendScreenShown(source: IntimateAgeFeatureEntryPointArg)
}
