/*
 * Lists every place the stretching feature can navigate to, as one closed set of values. Screens
 * that need no input are single data objects, and screens that need input are data classes
 * carrying that value. A caller builds one of these and hands it to whatever performs the
 * navigation.
 */
package com.fensanix.kegel.stretching.common.navigation.model

import com.fensanix.kegel.stretching.difficulty.common.model.RateDifficultyAction
import com.fensanix.kegel.stretching.tutorial.ui.StretchingTutorialFromScreenArgument
import com.fensanix.kegel.stretching.whatisstetching.presentation.model.StretchingHowItWorksNavigationSource

/**
 * Being sealed, any exhaustive when over a destination must cover every subtype, so adding one
 * forces each such handler to be updated.
 */
sealed class StretchingDestination {

    data object SelectProgramScreen : StretchingDestination()
    data object RateStretchingScreen : StretchingDestination()
    data object BackToStretchingMainScreen : StretchingDestination()

    data object FaqStretchingScreen : StretchingDestination()
    data object NoWiFiScreen : StretchingDestination()

    /**
     * Equality comes from the constructor property, so two instances with the same navigation
     * source compare equal.
     */
    data class WhatIsStretchingScreen(val navigationSource: StretchingHowItWorksNavigationSource) : StretchingDestination()
    data class Tutorial(val argument: StretchingTutorialFromScreenArgument) : StretchingDestination()

    data object RateDifficultyFromFeedback : StretchingDestination()
    data object RateDifficultyFromRateStretching : StretchingDestination()

    /**
     * The rating is a plain Int; nothing here limits its range.
     */
    data class StretchingFeedbackScreen(val rating: Int) : StretchingDestination()

    data class HowStretchingWorksFromFaqScreen(val argument: StretchingTutorialFromScreenArgument) : StretchingDestination()
    data class WhatIsStretchingFromFaqScreen(val navigationSource: StretchingHowItWorksNavigationSource) :
        StretchingDestination()

    /**
     * Both difficulty screens take the same action type and are told apart only by which subclass
     * is used.
     */
    data class CommentDifficultyScreen(val action: RateDifficultyAction) : StretchingDestination()
    data class MessageDifficultyScreen(val action: RateDifficultyAction) : StretchingDestination()
}
