package com.fensanix.kegel.screens.onboarding.debug

import android.view.View

/**
 * Interface for initializing debug features and dialogs within the onboarding flow in debug builds.
 * Implementations of this interface should handle the setup of any debugging-related UI or functionality.
 */
interface OnboardingDebugInitializer {

    /**
     * Initializes the debug hooks and interactions for the given cheat view.
     *
     * @param cheatView The view that serves as a trigger for debug features.
     */
    fun initialize(cheatView: View)
}
