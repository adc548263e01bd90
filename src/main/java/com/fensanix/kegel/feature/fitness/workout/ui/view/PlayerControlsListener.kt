/*
 * Callbacks that PlayerControlsView fires, one per button, after debounced clicks.
 */
package com.fensanix.kegel.feature.fitness.workout.ui.view

interface PlayerControlsListener {
    fun onPreviousClicked()
    fun onPlayPauseClicked()
    fun onNextClicked()
}
