/*
 * Fixed, ordered list of sections that the landing screen renders from top to bottom. The fragment
 * registers one adapter delegate for each of these item kinds, in the same order.
 */
package com.fensanix.kegel.feature.fitness.landing.source

import com.fensanix.kegel.feature.fitness.landing.domain.repository.model.FitnessLandingItem
import com.fensanix.kegel.feature.fitness.main.presentation.model.MAIN_FITNESS_VIDEO_URI

/**
 * The fitness landing screen's sections, top to bottom. The videos are the fitness cover video
 * shipped in assets.
 */
object FitnessLandingDataSource {

    /**
     * Built once when the object is first used and then shared. All six video sections point at
     * the same MAIN_FITNESS_VIDEO_URI.
     */
    val dataList: List<FitnessLandingItem> = listOf(
        FitnessLandingItem.WelcomeFitness(videoUri = MAIN_FITNESS_VIDEO_URI),
        FitnessLandingItem.LinedText.CombineGroinFitness,
        FitnessLandingItem.ItsEasyBusy,
        FitnessLandingItem.GoodFlow,
        FitnessLandingItem.DiscoverDifferentFitness(videoUri = MAIN_FITNESS_VIDEO_URI),
        FitnessLandingItem.HowItWorks(videoUri = MAIN_FITNESS_VIDEO_URI),
        FitnessLandingItem.GroinFitnessIncreases(videoUri = MAIN_FITNESS_VIDEO_URI),
        FitnessLandingItem.ScienceBehindFitness,
        FitnessLandingItem.LinedText.SomeTrustedSources,
        FitnessLandingItem.PerformGroinFitness,
        FitnessLandingItem.ProfessionalCoach(videoUri = MAIN_FITNESS_VIDEO_URI),
        FitnessLandingItem.SingleVideo(videoUri = MAIN_FITNESS_VIDEO_URI),
    )
}
