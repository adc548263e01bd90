/*
 * Implements the congrats analytics sender by wrapping the given source in a
 * feature-unlocked-shown event and passing it to the analytics logger.
 */
package com.fensanix.kegel.feature.intimateage.unlock.analytics

import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeFeatureUnlockedShownEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeFeatureUnlockedSource

class IntimateAgeUnlockTwentyOneDaysCongratsAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger
) : IntimateAgeUnlockTwentyOneDaysCongratsAnalyticsSender {

    /**
     * Not a suspend function, so callers such as a ViewModel need no coroutine to report the
     * event.
     */
    override fun sendFeatureUnlockedShown(source: IntimateAgeFeatureUnlockedSource) {
        analyticsLogger.logAsync(IntimateAgeFeatureUnlockedShownEvent(source = source))
    }
}
