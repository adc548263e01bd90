/*
 * Reports that recap-available content was shown, tagged with the source it was opened from and
 * the recap type.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.analytics

import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecapAnalyticsType

interface IntimateAgeRecapAvailableAnalyticsSender {

    fun sendShownEvent(
        source: IntimateAgeRecapAvailableSourceArg,
        type: IntimateAgeRecapAnalyticsType,
    )
}
