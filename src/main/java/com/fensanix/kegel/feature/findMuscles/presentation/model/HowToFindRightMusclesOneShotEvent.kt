/*
 * Dialog request the view model sends once, when video playback finishes.
 */
package com.fensanix.kegel.feature.findMuscles.presentation.model

internal sealed class HowToFindRightMusclesOneShotEvent {

    data object ShowRepeatOrProceedDialog : HowToFindRightMusclesOneShotEvent()
}
