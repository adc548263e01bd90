/*
 * Callback contract for the previous, play/pause and next player buttons.
 */
package com.fensanix.kegel.stretching.workout.ui.view

interface PlayerControlsListener {
  fun onPreviousClicked()
  fun onPlayPauseClicked()
  fun onNextClicked()
}
