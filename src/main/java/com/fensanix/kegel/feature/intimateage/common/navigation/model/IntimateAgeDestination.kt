/*
 * Defines the intimate age flow's navigation targets as one sealed class, so a `when` over a
 * destination can cover every case. Targets that need no input are data objects. The others are
 * data classes that carry an entry-point source, a recap source, a recap story type or a survey
 * question id, so two destinations with equal arguments compare equal.
 */
package com.fensanix.kegel.feature.intimateage.common.navigation.model

import com.fensanix.kegel.feature.intimateage.common.ui.model.IntimateAgeFeatureEntryPointArg
import com.fensanix.kegel.feature.intimateage.recap.available.ui.model.IntimateAgeRecapAvailableSourceArg
import com.fensanix.kegel.feature.intimateage.recap.common.ui.model.IntimateAgeRecapStoryTypeArg

/**
 * Describes destinations of the intimate age flow.
 */
sealed class IntimateAgeDestination {

    /**
     * Carries the entry point the measurement was opened from, the same argument type most
     * data-class destinations here hold.
     */
    data class TakeMeasurement(val source: IntimateAgeFeatureEntryPointArg) : IntimateAgeDestination()

    data object TakeMeasurementDontWantToFindOutDialog : IntimateAgeDestination()

    data object MainInfoStories : IntimateAgeDestination()

    data object CloseIntimateAge : IntimateAgeDestination()

    data object IntimateAgeMainUserAge : IntimateAgeDestination()

    data object IntimateAgeAnalyzingScreen : IntimateAgeDestination()

    data object IntimateAgeUnlockMeasureScreen : IntimateAgeDestination()

    data object IntimateAgeUnlockTwentyOneCongratsScreen : IntimateAgeDestination()

    data object IntimateAgeRecountAvailableScreen : IntimateAgeDestination()

    data object IntimateAgeRecountMeasureScreen : IntimateAgeDestination()

    /**
     * The Seven and Fourteen recap screens take the same argument type and differ only by class,
     * so handlers tell them apart by type, not by a field.
     */
    data class IntimateAgeRecapSevenAvailableScreen(
        val source: IntimateAgeRecapAvailableSourceArg,
    ) : IntimateAgeDestination()

    data class IntimateAgeRecapFourteenAvailableScreen(
        val source: IntimateAgeRecapAvailableSourceArg,
    ) : IntimateAgeDestination()

    /**
     * storyType selects which recap story to show; CloseRecapStory is the argument-free
     * counterpart.
     */
    data class IntimateAgeRecapStoryScreen(val storyType: IntimateAgeRecapStoryTypeArg) : IntimateAgeDestination()

    data object CloseRecapStory : IntimateAgeDestination()

    data class VideoStories(val source: IntimateAgeFeatureEntryPointArg) : IntimateAgeDestination()

    /**
     * The initial quiz page.
     */
    data class IntroQuiz(
        val source: IntimateAgeFeatureEntryPointArg,
        val isFromIntro: Boolean
    ) : IntimateAgeDestination()

    /**
     * A quiz question whose answer is an age value.
     */
    data class SurveyAge(val source: IntimateAgeFeatureEntryPointArg, val questionId: Int) : IntimateAgeDestination()

    /**
     * A quiz question whose answer is one of several options.
     */
    data class SurveyOptions(val source: IntimateAgeFeatureEntryPointArg, val questionId: Int) : IntimateAgeDestination()

    /**
     * A quiz question whose answer is a value on a scale.
     */
    data class SurveyScale(val source: IntimateAgeFeatureEntryPointArg, val questionId: Int) : IntimateAgeDestination()

    /**
     * Takes only the entry-point source, with no questionId, unlike the three survey question
     * destinations above.
     */
    data class SurveyAnswer(val source: IntimateAgeFeatureEntryPointArg) : IntimateAgeDestination()

    data object SurveyDontWantToFindOutDialog : IntimateAgeDestination()

    data object DontWantToFindOutDialog : IntimateAgeDestination()

    /**
     * The three Return destinations carry no arguments, so the object alone names which entry
     * point to go back to.
     */
    data object ReturnMeasurementEntryPoint : IntimateAgeDestination()

    data object ReturnToRecountAvailableEntryPoint : IntimateAgeDestination()

    data object ReturnToTwentyOneCongratsEntryPoint : IntimateAgeDestination()
}
