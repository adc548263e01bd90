/*
 * Models the onboarding start screen as one of two phases. The animation phase holds video and
 * animation sub-states, and the login phase holds a login sub-state and an optional user id.
 */
package com.fensanix.kegel.screens.onboarding.main.presentation.model

import androidx.compose.runtime.Immutable
import com.fensanix.kegel.screens.onboarding.main.presentation.model.animation.OnboardingStartAnimationState
import com.fensanix.kegel.screens.onboarding.main.presentation.model.animation.OnboardingStartVideoState
import com.fensanix.kegel.screens.onboarding.main.presentation.model.login.OnboardingStartLoginState

/**
 * Screen main states for on-boarding start
 * */
@Immutable
sealed class OnboardingStartScreenState {
    /**
     * State with animation screen
     * */
    data class AnimationState(
        val videoState: OnboardingStartVideoState,
        val animationState: OnboardingStartAnimationState,
    ) : OnboardingStartScreenState() {
        /**
         * Starting value: a fresh Initial video state paired with the Initial animation state.
         */
        companion object {
            val initial =
                AnimationState(
                    videoState = OnboardingStartVideoState.Initial(),
                    animationState = OnboardingStartAnimationState.Initial,
                )
        }
    }

    /**
     * userId stays private, so callers must read it through webUserId, which checks that it is
     * present.
     */
    data class LoginState(
        private val userId: String? = null,
        val loginState: OnboardingStartLoginState,
    ) : OnboardingStartScreenState() {
        /**
         * Throws IllegalStateException while userId is null, as it is in initial, so read it only
         * on a state built with a user id.
         */
        val webUserId: String
            get() =
                checkNotNull(userId) { "webUserId is null when NotInitialized" }

        /**
         * Starting value: no user id and NotInitialized login, so webUserId must not be read on
         * it.
         */
        companion object {
            val initial =
                LoginState(
                    userId = null,
                    loginState = OnboardingStartLoginState.NotInitialized,
                )
        }
    }
}
