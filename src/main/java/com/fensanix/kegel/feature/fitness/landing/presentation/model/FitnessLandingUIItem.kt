/*
 * Models each kind of row on the fitness landing screen as one sealed type, so a when over it can
 * be exhaustive: some rows carry a video path, two carry a string resource id, and the rest hold
 * no data.
 */
package com.fensanix.kegel.feature.fitness.landing.presentation.model

import androidx.annotation.StringRes

sealed interface FitnessLandingUIItem {
    data class Welcome(val videoPath: String) :
        FitnessLandingUIItem
    data class LinedTextCombine(
        @StringRes val stringId: Int,
    ) : FitnessLandingUIItem
    data class LinedTextTrustedSources(
        @StringRes val stringId: Int
    ) : FitnessLandingUIItem
    /**
     * Stateless rows are data objects, so each is a single shared instance.
     */
    data object ScienceBehindFitness : FitnessLandingUIItem
    data object GoodFlow : FitnessLandingUIItem
    data object AcceleratedResult : FitnessLandingUIItem
    data object ItsEasyBusy : FitnessLandingUIItem
    data class Discover(val videoPath: String) : FitnessLandingUIItem
    data class HowItWorks(val videoPath: String) : FitnessLandingUIItem
    data class GroinFitnessIncreases(val videoPath: String) : FitnessLandingUIItem
    data object PerformGroinFitness : FitnessLandingUIItem
    data class ProfessionalCoach(val videoPath: String) : FitnessLandingUIItem
    data class SingleVideo(val videoPath: String) : FitnessLandingUIItem
}
