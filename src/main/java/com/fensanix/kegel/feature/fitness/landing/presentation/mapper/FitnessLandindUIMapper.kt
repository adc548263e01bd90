/*
 * Converts domain landing items into UI items one for one, keeping list order so UI positions
 * match the data positions. Items with video carry their videoUri across, plain items map to the
 * matching UI object, and lined-text items map to a UI item holding a string resource id.
 */
package com.fensanix.kegel.feature.fitness.landing.presentation.mapper

import com.fensanix.kegel.R
import com.fensanix.kegel.feature.fitness.landing.domain.repository.model.FitnessLandingData
import com.fensanix.kegel.feature.fitness.landing.domain.repository.model.FitnessLandingItem
import com.fensanix.kegel.feature.fitness.landing.presentation.model.FitnessLandingUIItem

fun FitnessLandingData.mapToUIItems(): List<FitnessLandingUIItem> {
    // The when is used as a value, so it must cover every FitnessLandingItem subtype; adding a
    // subtype without a branch here fails to compile.
    return dataList.map { fitnessLandingItem ->
        when (fitnessLandingItem) {
            FitnessLandingItem.AcceleratedResult -> FitnessLandingUIItem.AcceleratedResult

            is FitnessLandingItem.DiscoverDifferentFitness -> FitnessLandingUIItem.Discover(fitnessLandingItem.videoUri)

            FitnessLandingItem.GoodFlow -> FitnessLandingUIItem.GoodFlow

            is FitnessLandingItem.GroinFitnessIncreases -> FitnessLandingUIItem.GroinFitnessIncreases(
                fitnessLandingItem.videoUri
            )

            is FitnessLandingItem.HowItWorks -> FitnessLandingUIItem.HowItWorks(fitnessLandingItem.videoUri)

            FitnessLandingItem.ItsEasyBusy -> FitnessLandingUIItem.ItsEasyBusy

            FitnessLandingItem.PerformGroinFitness -> FitnessLandingUIItem.PerformGroinFitness

            is FitnessLandingItem.ProfessionalCoach -> FitnessLandingUIItem.ProfessionalCoach(
                fitnessLandingItem.videoUri
            )

            FitnessLandingItem.ScienceBehindFitness -> FitnessLandingUIItem.ScienceBehindFitness

            is FitnessLandingItem.SingleVideo -> FitnessLandingUIItem.SingleVideo(fitnessLandingItem.videoUri)

            is FitnessLandingItem.WelcomeFitness -> FitnessLandingUIItem.Welcome(fitnessLandingItem.videoUri)

            // Lined-text items get their wording only here, as fixed resource ids, not from the
            // domain data.
            FitnessLandingItem.LinedText.CombineGroinFitness -> FitnessLandingUIItem.LinedTextCombine(
                R.string.landing_fitness_combine_groin_fitness
            )

            FitnessLandingItem.LinedText.SomeTrustedSources -> FitnessLandingUIItem.LinedTextTrustedSources(
                R.string.kegel_landing_subtitle_6
            )
        }
    }
}
