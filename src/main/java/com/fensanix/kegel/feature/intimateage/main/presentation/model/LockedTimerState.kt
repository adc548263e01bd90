/*
 * Pairs the countdown timer state with insights data for the LockedTimer screen variant.
 */
package com.fensanix.kegel.feature.intimateage.main.presentation.model

internal data class LockedTimerState(
        val timer: IntimateAgeMainTimerState,
        val insights: IntimateAgeMainInsightsData,
)
