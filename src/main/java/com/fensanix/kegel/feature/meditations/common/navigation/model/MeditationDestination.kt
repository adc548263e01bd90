/*
 * Lists the navigation targets of the meditations feature as a sealed hierarchy, so an exhaustive
 * when must handle every case. Objects carry no data, while data classes carry the ids or the
 * rating details their target needs.
 */
package com.fensanix.kegel.feature.meditations.common.navigation.model

sealed class MeditationDestination {

    data object FaqScreen : MeditationDestination()

    data object HowItWorksFromFaqScreen : MeditationDestination()

    data object BackToMainMeditationScreen : MeditationDestination()

    data class RateMeditationScreen(val meditationId: Int) : MeditationDestination()

    data class MeditationFeedbackScreen(
        val rating: Int,
        val meditationName: String,
    ) : MeditationDestination()

    data object NoWiFiScreen : MeditationDestination()

    data object HowItWorksScreen : MeditationDestination()

    data class MeditationFromCategory(val meditationId: Int) : MeditationDestination()

    data class MeditationFromMain(val meditationId: Int) : MeditationDestination()

    data class Category(val categoryId: Int) : MeditationDestination()
}
