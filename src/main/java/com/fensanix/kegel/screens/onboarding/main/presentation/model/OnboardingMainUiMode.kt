/*
 * Chooses which of the two onboarding start layouts is shown: animation or login.
 */
package com.fensanix.kegel.screens.onboarding.main.presentation.model

import androidx.compose.runtime.Immutable

@Immutable
enum class OnboardingMainUiMode {
    Animation,
    Login
}
