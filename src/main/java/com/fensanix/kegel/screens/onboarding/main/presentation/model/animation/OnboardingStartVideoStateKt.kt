/*
 * Default URI for OnboardingStartVideoState.Initial, which addresses a video inside the app's
 * Android assets.
 */
@file:JvmName("OnboardingStartVideoStateKt")

package com.fensanix.kegel.screens.onboarding.main.presentation.model.animation

internal const val ONBOARDING_START_VIDEO_URI = "file:///android_asset/onboarding/main_background_video.mp4"
