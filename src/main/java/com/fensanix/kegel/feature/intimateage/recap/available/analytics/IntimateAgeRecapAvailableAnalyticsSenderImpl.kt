/*
 * Sends the shown event by translating the UI source argument into the analytics source enum. It
 * wraps that source, with the type passed through unchanged, in an IntimateAgeRecapShownEvent for
 * the injected AnalyticsLogger.
 */
package com.fensanix.kegel.feature.intimateage.recap.available.analytics

import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg
import com.fensanix.kegel.framework.managers.analytics.AnalyticsLogger
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecapAnalyticsType
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecapShownEvent
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecapSource

internal class IntimateAgeRecapAvailableAnalyticsSenderImpl(
    private val analyticsLogger: AnalyticsLogger,
) : IntimateAgeRecapAvailableAnalyticsSender {

    override fun sendShownEvent(
        source: IntimateAgeRecapAvailableSourceArg,
        type: IntimateAgeRecapAnalyticsType,
    ) {
        analyticsLogger.log(IntimateAgeRecapShownEvent(toAnalyticsSource(source), type))
    }

    /**
     * As an expression without an else branch, this when must cover every source value, so a new
     * value fails compilation until it is mapped. Each value maps by name, e.g. PlanWidget becomes
     * IntimateAgeRecapSource.PlanWidget.
     */
    private fun toAnalyticsSource(source: IntimateAgeRecapAvailableSourceArg): IntimateAgeRecapSource = when (source) {
        IntimateAgeRecapAvailableSourceArg.Plan -> IntimateAgeRecapSource.Plan
        IntimateAgeRecapAvailableSourceArg.PlanWidget -> IntimateAgeRecapSource.PlanWidget
        IntimateAgeRecapAvailableSourceArg.AfterTraining -> IntimateAgeRecapSource.AfterTraining
        IntimateAgeRecapAvailableSourceArg.MainScreen -> IntimateAgeRecapSource.MainScreen
    }
}
