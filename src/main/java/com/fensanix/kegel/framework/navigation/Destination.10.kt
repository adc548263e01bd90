package com.fensanix.kegel.framework.navigation

import com.fensanix.kegel.stretching.difficulty.common.model.RateDifficultyAction
import com.fensanix.kegel.stretching.tutorial.ui.StretchingTutorialFromScreenArgument
import com.fensanix.kegel.stretching.whatisstetching.presentation.model.StretchingHowItWorksNavigationSource

/**
 * Sealed, so an exhaustive when over Destination breaks at compile time whenever a new subclass is
 * added.
 */
sealed class Destination {

    sealed class Stretching : Destination() {

        data class WhatIsStretchingScreen(
            val navigationSource: StretchingHowItWorksNavigationSource
        ) : Stretching()

        /**
         * Separate from Tutorial so the FAQ entry can be routed differently.
         */
        data class HowStretchingWorksFromFaqScreen(
            val argument: StretchingTutorialFromScreenArgument
        ) : Stretching()

        data class WhatIsStretchingFromFaqScreen(
            val navigationSource: StretchingHowItWorksNavigationSource
        ) : Stretching()

        data class Tutorial(
            val argument: StretchingTutorialFromScreenArgument
        ) : Stretching()

        data object Billing : Stretching()

        /**
         * No range is enforced on rating here.
         */
        data class StretchingFeedbackScreen(
            val rating: Int
        ) : Stretching()

        data object BackToStretchingMainScreen : Stretching()

        data class MessageDifficultyScreen(
            val action: RateDifficultyAction,
        ) : Stretching()

        data class CommentDifficultyScreen(
            val action: RateDifficultyAction
        ) : Stretching()

        data object MainStretchingScreen : Stretching()

        data object SelectProgramScreen : Stretching()
        data object FaqStretchingScreen : Stretching()

        data object RateStretchingScreen : Stretching()
        /**
         * Two objects for the same rating step keep the origin distinguishable, since a data
         * object carries no arguments.
         */
        data object RateDifficultyFromRateStretching : Stretching()
        data object RateDifficultyFromFeedback : Stretching()

        data object NoWiFiScreen : Stretching()
    }
}
