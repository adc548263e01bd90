/*
 * Translates an IntimateAgeRecountOrigin into the IntimateAgeRecountAvailableAnalyticsSource value
 * with the same name.
 */
package com.fensanix.kegel.feature.intimateage.recountavailable.analytics.mapper

import com.fensanix.kegel.feature.intimateage.recountavailable.ui.model.IntimateAgeRecountOrigin
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeRecountAvailableAnalyticsSource

internal fun IntimateAgeRecountOrigin.toAnalyticsSource(): IntimateAgeRecountAvailableAnalyticsSource =
    when (this) {
        IntimateAgeRecountOrigin.Plan -> IntimateAgeRecountAvailableAnalyticsSource.Plan
        IntimateAgeRecountOrigin.PlanWidget -> IntimateAgeRecountAvailableAnalyticsSource.PlanWidget
        IntimateAgeRecountOrigin.MainScreen -> IntimateAgeRecountAvailableAnalyticsSource.MainScreen
    }
