/*
 * Declares the one analytics call of the twenty-one days congrats screen, reporting it was shown.
 */
package com.fensanix.kegel.feature.intimateage.unlock.analytics

import com.fensanix.kegel.framework.managers.analytics.IntimateAgeFeatureUnlockedSource

interface IntimateAgeUnlockTwentyOneDaysCongratsAnalyticsSender {

    fun sendFeatureUnlockedShown(source: IntimateAgeFeatureUnlockedSource)
}
