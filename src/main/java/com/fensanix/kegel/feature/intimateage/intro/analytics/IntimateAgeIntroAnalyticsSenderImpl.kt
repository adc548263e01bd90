/*
 * Sends one intro-shown event to AnalyticsLogger for each call, carrying a fixed text label
 * derived from the entry point.
 */
package com.fensanix.kegel.feature.intimateage.intro.analytics

import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeIntroShownEvent

class IntimateAgeIntroAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : IntimateAgeIntroAnalyticsSender {

    override fun sendScreenShown(source: IntimateAgeFeatureEntryPointArg) {
        analyticsLogger.log(IntimateAgeIntroShownEvent(source.toAnalyticsValue()))
    }

    /**
     * The `when` lists every constant, so adding an entry point fails to compile until it gets a
     * label here. For example, AppStart is logged as "plan pop up" and Plan as "plan widget".
     */
    private fun IntimateAgeFeatureEntryPointArg.toAnalyticsValue() = when (this) {
        IntimateAgeFeatureEntryPointArg.AppStart -> "plan pop up"
        IntimateAgeFeatureEntryPointArg.Plan -> "plan widget"
        IntimateAgeFeatureEntryPointArg.VibroTraining -> "after training"
        IntimateAgeFeatureEntryPointArg.Congrats -> "congrats"
        IntimateAgeFeatureEntryPointArg.AgeRecount -> "age recount"
    }
}
