/*
 * Holds survey step counts and derives a progress fraction, giving 0 when the total is 0 so
 * Initial never divides by zero.
 */
package com.fensanix.kegel.feature.intimateage.survey.presentation.model

private const val INITIAL_PROGRESS = .0f

data class IntimateAgeSurveyProgressViewState(
    val currentStep: Int,
    val totalSteps: Int,
) {
    /**
     * Step 3 of 12 gives 0.25; nothing clamps it, so currentStep above totalSteps gives more than
     * 1.
     */
    val progress: Float = if (totalSteps > 0) currentStep.toFloat() / totalSteps else INITIAL_PROGRESS

    companion object {
        val Initial = IntimateAgeSurveyProgressViewState(
            currentStep = 0,
            totalSteps = 0,
        )
    }
}
