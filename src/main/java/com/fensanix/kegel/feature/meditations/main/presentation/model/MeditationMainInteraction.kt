/*
 * Events the meditation main screen sends for user actions. Object cases carry no data, while the
 * data classes carry the id of the meditation or category that was tapped.
 */
package com.fensanix.kegel.feature.meditations.main.presentation.model

sealed interface MeditationMainInteraction {
    object HowItWorksLearnMore : MeditationMainInteraction
    object HowItWorksClose : MeditationMainInteraction
    object CheckOtherRecentlyPractices : MeditationMainInteraction
    data class OpenMeditation(val meditationId: Int) : MeditationMainInteraction
    data class OpenCategory(val categoryId: Int) : MeditationMainInteraction
}
