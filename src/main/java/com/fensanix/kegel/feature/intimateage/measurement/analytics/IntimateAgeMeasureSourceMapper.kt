/*
 * Converts the screen argument naming where a measurement started into the matching analytics
 * source value, case by case.
 */
package com.fensanix.kegel.feature.intimateage.measurement.analytics

import com.fensanix.kegel.feature.intimateage.measurement.ui.model.IntimateAgeMeasureSourceArg
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeMeasureSource

/**
 * With no else branch, any new argument case stops compilation until it is mapped here.
 */
internal fun IntimateAgeMeasureSourceArg.toAnalyticsSource(): IntimateAgeMeasureSource = when (this) {
    IntimateAgeMeasureSourceArg.AfterQuiz -> IntimateAgeMeasureSource.AfterQuiz
    IntimateAgeMeasureSourceArg.PlanWidget -> IntimateAgeMeasureSource.PlanWidget
    IntimateAgeMeasureSourceArg.AfterTraining -> IntimateAgeMeasureSource.AfterTraining
    IntimateAgeMeasureSourceArg.MainScreen -> IntimateAgeMeasureSource.MainScreen
}
