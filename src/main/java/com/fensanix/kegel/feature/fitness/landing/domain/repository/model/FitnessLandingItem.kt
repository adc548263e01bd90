/*
 * Defines a closed set of landing section types, so a when over FitnessLandingItem can be
 * exhaustive without an else branch. Variants that need a video carry a videoUri string, and the
 * rest are data objects without a payload.
 */
package com.fensanix.kegel.feature.fitness.landing.domain.repository.model

sealed interface FitnessLandingItem {

    data class SingleVideo(
        val videoUri: String
    ) : FitnessLandingItem

    data object ItsEasyBusy : FitnessLandingItem

    data object GoodFlow : FitnessLandingItem

    data class WelcomeFitness(
        val videoUri: String
    ) : FitnessLandingItem

    /**
     * The nested sealed class lets callers match both text variants as one LinedText case or
     * handle each separately.
     */
    sealed class LinedText : FitnessLandingItem {
        data object CombineGroinFitness : LinedText()

        data object SomeTrustedSources : LinedText()
    }

    data class DiscoverDifferentFitness(
        val videoUri: String
    ) : FitnessLandingItem

    data class GroinFitnessIncreases(
        val videoUri: String
    ) : FitnessLandingItem

    data class HowItWorks(
        val videoUri: String
    ) : FitnessLandingItem

    data object ScienceBehindFitness : FitnessLandingItem

    data object PerformGroinFitness : FitnessLandingItem

    data class ProfessionalCoach(
        val videoUri: String
    ) : FitnessLandingItem

    data object AcceleratedResult : FitnessLandingItem
}
