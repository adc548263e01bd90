/*
 * Holds the millisecond values read by OnboardingStartAnimationState.nextCallbackTimeOrNull. They
 * rise in stage order, from 700 for the welcome description to 6,300 for the interaction elements.
 */
@file:JvmName("OnboardingStartAnimationStateKt")

package com.fensanix.kegel.screens.onboarding.main.presentation.model.animation

internal const val START_WELCOME_DESCRIPTION_TIME_MS = 700L
internal const val END_WELCOME_TIME_MS = 3_000L
internal const val START_RATE_TIME_MS = 4700L
internal const val START_RATE_DESCRIPTION_TIME_MS = 5000L
internal const val START_INTERACTION_ELEMENTS_TIME_MS = 5_300L

internal const val ONBOARDING_MAIN_INTERACTION_ELEMENTS_ANIMATION_TIME_MS = 6_300L
