/*
 * Holds the inputs the plan screen is built from. These are flags for which extra sections are
 * available, login and vibro training status, intimate age state, and the current day.
 */
package com.fensanix.kegel.feature.plan.presentation.model

import com.fensanix.kegel.core.addons.domain.model.WebSubscriptionType
import com.fensanix.kegel.core.progress.domain.model.CurrentVibroWorkoutProgressState
import com.fensanix.kegel.feature.plan.domain.model.PlanIntimateAgeState
import java.time.LocalDate

data class PlanData(
    val webSubscriptionType: WebSubscriptionType,
    val isMeditationAvailable: Boolean,
    val isStretchingAvailable: Boolean,
    val isFitnessAvailable: Boolean,
    val isUserLoggedIn: Boolean,
    val hasVibroTrainingProgress: Boolean,
    val vibroWorkoutProgressState: CurrentVibroWorkoutProgressState,
    val intimateAge: PlanIntimateAgeState,
    val currentDay: LocalDate,
)
