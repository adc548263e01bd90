/*
 * Holds control visibility; NotInitialized is kept apart from any explicit visible or hidden
 * update.
 */
package com.fensanix.kegel.stretching.workout.presentation.viewmodel

sealed class ControlsVisibilityState {
    data object NotInitialized : ControlsVisibilityState()
    data class Update(val isVisible: Boolean) : ControlsVisibilityState()
}
