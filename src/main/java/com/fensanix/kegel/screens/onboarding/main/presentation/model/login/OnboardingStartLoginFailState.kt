/*
 * Names the two failure kinds that a Failed login state can carry.
 */
package com.fensanix.kegel.screens.onboarding.main.presentation.model.login

enum class OnboardingStartLoginFailState {
    UserNotFound, Error
}
