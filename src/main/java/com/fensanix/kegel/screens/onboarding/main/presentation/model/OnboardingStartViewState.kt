/*
 * Pairs the video state and the screen state for the onboarding start screen.
 */
package com.fensanix.kegel.screens.onboarding.main.presentation.model

data class OnboardingStartViewState(
    val videoState: OnboardingStartVideoState,
    val screenState: OnboardingStartScreenState
) {

    companion object {

        /**
         * Uses the default bundled video URI and the animation state's own initial value.
         */
        val initial = OnboardingStartViewState(
            videoState = OnboardingStartVideoState.Initial(),
            screenState = OnboardingStartScreenState.AnimationState.initial
        )
    }
}
