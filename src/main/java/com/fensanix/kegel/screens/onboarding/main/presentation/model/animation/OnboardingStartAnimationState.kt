/*
 * Lists the stages of the onboarding start animation and, for each timed stage, gives the
 * millisecond constant named for the stage that follows it.
 */
package com.fensanix.kegel.screens.onboarding.main.presentation.model.animation

enum class OnboardingStartAnimationState {
    Initial, Finished, NoChanges,

    StartWelcome, StartWelcomeDescription, EndWelcome,

    StartRate, StartRateDescription,

    StartInteractionElements,

    NotificationRequest;

    /**
     * Each timed state maps to the next stage's constant; for example, StartWelcome gives 700, the
     * StartWelcomeDescription value. Initial, Finished, NoChanges and NotificationRequest give
     * null because no timed stage follows them.
     */
    val nextCallbackTimeOrNull: Long?
        get() = when (this) {
            StartWelcome -> {
                START_WELCOME_DESCRIPTION_TIME_MS
            }
            StartWelcomeDescription -> {
                END_WELCOME_TIME_MS
            }
            EndWelcome -> {
                START_RATE_TIME_MS
            }
            StartRate -> {
                START_RATE_DESCRIPTION_TIME_MS
            }
            StartRateDescription -> {
                START_INTERACTION_ELEMENTS_TIME_MS
            }
            StartInteractionElements -> {
                ONBOARDING_MAIN_INTERACTION_ELEMENTS_ANIMATION_TIME_MS
            }

            Initial, Finished, NoChanges, NotificationRequest -> null
        }
}
