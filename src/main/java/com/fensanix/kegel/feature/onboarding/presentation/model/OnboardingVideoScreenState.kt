/*
 * Describes what the onboarding video screen shows: a placeholder id with either one title and one
 * subtitle id, or one title and two subtitle ids. NotInitialized marks a screen that has no
 * content yet.
 */
package com.fensanix.kegel.feature.onboarding.presentation.model

sealed class OnboardingVideoScreenState {

    abstract val placeholderId: Int

    data object NotInitialized : OnboardingVideoScreenState() {
        /**
         * This getter throws IllegalStateException through error(), so callers must rule out
         * NotInitialized before they read placeholderId.
         */
        override val placeholderId: Int
            get() = error("OnboardingVideoScreenState must be initialized")
    }

    data class Simple(
        override val placeholderId: Int,
        val titleId: Int,
        val subtitleId: Int
    ) : OnboardingVideoScreenState()

    data class Complex(
        override val placeholderId: Int,
        val titleId: Int,
        val subtitle1Id: Int,
        val subtitle2Id: Int
    ) : OnboardingVideoScreenState()
}
