/*
 * Enumerates the screens of the intimate-age section, from intro through survey, measurement and
 * timer to the unlocked result with its computed values.
 */
package com.fensanix.kegel.feature.plan.ui.view.model

sealed class PlanIntimateAgeViewState {

    data object Intro : PlanIntimateAgeViewState()
    data object InAgeRecount : PlanIntimateAgeViewState()
    data object Survey : PlanIntimateAgeViewState()
    data object Measurement : PlanIntimateAgeViewState()
    data class Timer(val state: TimerState) : PlanIntimateAgeViewState()
    data class UnlockFeature(val state: PlanIntimateAgeUnlockState) : PlanIntimateAgeViewState()

    /**
     * Only this state carries age data, and toHeaderUiModel hides see-more for it alone.
     */
    data class UnlockedFeature(
        val intimateAge: Float,
        val intimateDifference: Float,
        val daysUntilRecount: Int,
        val progress: Float
    ) : PlanIntimateAgeViewState()

}
