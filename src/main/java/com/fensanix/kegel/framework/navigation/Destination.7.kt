package com.fensanix.kegel.framework.navigation

import com.fensanix.kegel.feature.onboarding.domain.model.OnboardingVideoType

/**
 * Sealed, so a when over Destination can be exhaustive, and adding a subtype breaks compilation of
 * such whens until they handle it.
 */
sealed class Destination {

    sealed class Onboarding : Destination() {

        data object StartOnboardingVideo : Onboarding()

        data class OnboardingVideo(
            val screenType: OnboardingVideoType
        ) : Onboarding()

        /**
         * A plain class rather than a data class, so two SignIn values with the same email are not
         * equal and have no generated copy or toString.
         */
        class SignIn(
            val email: String
        ) : Onboarding()
    }

    sealed class Paywall : Destination() {

        data object BillingFromSettings : Paywall()

        data object BillingFromProfile : Paywall()

        data object BillingFromAllExercises : Paywall()

        data object BillingMainPremiumAdapter : Paywall()

        /**
         * Both flags default to false, so Billing() equals Billing(false, false).
         */
        data class Billing(
            val isNeedActionAfterSuccess: Boolean = false,
            val isSlowTransition: Boolean = false,
        ) : Paywall()

        data class BillingFromSignInNoSubscriptionScreen(
            val isHandlingClose: Boolean,
        ) : Paywall()

        data class BillingFromMainKegelTraining(
            val isNeedActionAfterSuccess: Boolean = false,
        ) : Paywall()
    }

    sealed class Meditations : Destination() {

        /**
         * Медитации
         * */

        data object Billing : Meditations()

        data object BackToMainMeditationScreen : Meditations()

        data class RateMeditationScreen(
            val meditationId: Int
        ) : Meditations()

        data class MeditationFeedbackScreen(
            val rating: Int,
            val meditationName: String
        ) : Meditations()

        data object NoWiFiScreen : Meditations()

        data class Category(
            val categoryId: Int
        ) : Meditations()

        data class MeditationFromCategory(
            val meditationId: Int
        ) : Meditations()

        data class MeditationFromMain(
            val meditationId: Int
        ) : Meditations()

        data object HowItWorksFromFaqScreen : Meditations()

        data object HowItWorksScreen : Meditations()

        data object FaqScreen : Meditations()

    }
}
