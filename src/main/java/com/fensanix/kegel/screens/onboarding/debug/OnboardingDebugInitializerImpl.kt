package com.fensanix.kegel.screens.onboarding.debug

import android.view.View

import com.fensanix.kegel.extensions.gone

/**
 * Implementation of [OnboardingDebugInitializer] for production mode.
 *
 * This class sets up no debug features; it only hides the cheat view.
 */
class OnboardingDebugInitializerImpl : OnboardingDebugInitializer {
    /**
     * Sets no listeners on the cheat view, so in this implementation it triggers nothing.
     */
    override fun initialize(cheatView: View) {
        // Ensure the cheat view is hidden in production builds
        cheatView.gone()
    }
}
