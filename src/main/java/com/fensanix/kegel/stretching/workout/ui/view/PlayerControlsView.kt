/*
 * Inflates previous, play/pause and next buttons into this LinearLayout and forwards their clicks
 * to one optional PlayerControlsListener. State flows the other way: updateViewState maps a
 * ControlViewState onto the buttons' enabled flag and icons, and updateControlsVisibility shows or
 * removes all three together. Clicks are wired once at construction, and each handler reads the
 * listener field at click time, so a listener set later still receives them.
 */
package com.fensanix.kegel.stretching.workout.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ViewPlayerControlsBinding
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.stretching.workout.presentation.model.ControlViewState
import com.fensanix.kegel.stretching.workout.presentation.model.ControlsState

class PlayerControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Passing this as the parent attaches the inflated buttons directly into this view, so no
   * separate addView call is needed.
   */
  private val binding: ViewPlayerControlsBinding =
      ViewPlayerControlsBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Stays null until setPlayerControlsListener is called, and clicks before then are dropped. A
   * later call replaces the earlier listener.
   */
  private var playerControlsListener: PlayerControlsListener? = null

  init {
    setupListeners()
  }

  private fun setupListeners() {
    binding.previousBtn.setDebounceClick {
      playerControlsListener?.onPreviousClicked()
    }
    binding.playPauseBtn.setDebounceClick {
      playerControlsListener?.onPlayPauseClicked()
    }
    binding.nextBtn.setDebounceClick {
      playerControlsListener?.onNextClicked()
    }
  }

  fun setPlayerControlsListener(listener: PlayerControlsListener) {
    playerControlsListener = listener
  }

  /**
   * The enabled flag and the next icon come straight from the state. The play/pause icon shows
   * pause for Init and every Playing state and play for every Paused state, so PausedRest gives
   * the play icon.
   */
  fun updateViewState(state: ControlViewState) {
    setIsEnabled(state.isControlsEnabled)
    updateNextButtonState(state.controlsState.canPlayNext)
    state.controlsState.apply {
      when (this) {
        ControlsState.Init -> updatePlayPauseButton(true)
        ControlsState.PlayingWithNext -> updatePlayPauseButton(true)
        ControlsState.PlayingWithStop -> updatePlayPauseButton(true)
        ControlsState.PlayingRest -> updatePlayPauseButton(true)

        ControlsState.PausedWithNext -> updatePlayPauseButton(false)
        ControlsState.PausedWithStop -> updatePlayPauseButton(false)
        ControlsState.PausedRest -> updatePlayPauseButton(false)
      }
    }
  }

  /**
   * Uses GONE rather than INVISIBLE, so hidden buttons take no layout space.
   */
  fun updateControlsVisibility(isControlsVisible: Boolean) {
    binding.apply {
      previousBtn.visibility = if (isControlsVisible) View.VISIBLE else View.GONE
      playPauseBtn.visibility = if (isControlsVisible) View.VISIBLE else View.GONE
      nextBtn.visibility = if (isControlsVisible) View.VISIBLE else View.GONE
    }
  }

  private fun setIsEnabled(isEnabled: Boolean) {
    binding.apply {
      previousBtn.isEnabled = isEnabled
      playPauseBtn.isEnabled = isEnabled
      nextBtn.isEnabled = isEnabled
    }
  }

  private fun updatePlayPauseButton(isPlaying: Boolean) {
    binding.playPauseBtn.setImageResource(
        if (isPlaying) R.drawable.ic_pause_step else R.drawable.ic_play_step
    )
  }

  /**
   * When canPlayNext is false, the stop icon replaces the next icon, but the click still goes to
   * onNextClicked.
   */
  private fun updateNextButtonState(canPlayNext: Boolean) {
    binding.nextBtn.setImageResource(
        if (canPlayNext) R.drawable.ic_next else R.drawable.ic_stop
    )
  }
}
