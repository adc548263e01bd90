/*
 * Translates the UI origin of the unlock screen into the analytics source, each case to the
 * same-named case.
 */
package com.fensanix.kegel.feature.intimateage.unlock.analytics

import com.fensanix.kegel.feature.intimateage.unlock.ui.model.IntimateAgeUnlockOrigin
import com.fensanix.kegel.framework.managers.analytics.IntimateAgeFeatureUnlockedSource

/**
 * The when has no else branch, so a new origin without a matching case fails to compile.
 */
fun IntimateAgeUnlockOrigin.toAnalyticsSource(): IntimateAgeFeatureUnlockedSource = when (this) {
    IntimateAgeUnlockOrigin.Plan -> {
        IntimateAgeFeatureUnlockedSource.Plan
    }

    IntimateAgeUnlockOrigin.PlanWidget -> {
        IntimateAgeFeatureUnlockedSource.PlanWidget
    }

    IntimateAgeUnlockOrigin.MainScreen -> {
        IntimateAgeFeatureUnlockedSource.MainScreen
    }
}
