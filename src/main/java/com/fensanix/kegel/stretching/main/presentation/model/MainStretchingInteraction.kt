/*
 * Interactions the main stretching screen can report; blank lines group related ones.
 */
package com.fensanix.kegel.stretching.main.presentation.model

enum class MainStretchingInteraction {
    HowItWorksClose,
    HowItWorksLearnMore,

    LaunchStartStretching,
    LaunchChangeLevel,

    OnLoadingAnimationEnd,

    AutoSkipTutorial
}
