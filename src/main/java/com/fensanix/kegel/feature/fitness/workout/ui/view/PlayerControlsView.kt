/*
 * Provides a bar of previous, play/pause and next buttons that passes debounced clicks to a single
 * PlayerControlsListener. It applies ControlViewState to the buttons: one enabled flag for all
 * three, the next button's icon from canPlayNext and the play/pause icon from the ControlsState
 * value. The click lambdas read the listener when a click happens, so the listener can be set at
 * any time after construction.
 */
package com.fensanix.kegel.feature.fitness.workout.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.ViewPlayerControlsBinding
import com.fensanix.kegel.extensions.setDebounceClick
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ControlViewState
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ControlsState

class PlayerControlsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Clicks that arrive before a listener is set are dropped by the safe call.
     */
    private var playerControlsListener: PlayerControlsListener? = null
    /**
     * Inflated with this view as the parent, so the buttons live directly inside this
     * LinearLayout.
     */
    private val binding: ViewPlayerControlsBinding = ViewPlayerControlsBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    init {
        setupListeners()
    }

    private fun setupListeners() {
        binding.previousBtn.setDebounceClick(action = {
            playerControlsListener?.onPreviousClicked()
        })

        binding.playPauseBtn.setDebounceClick(action = {
            playerControlsListener?.onPlayPauseClicked()
        })

        binding.nextBtn.setDebounceClick(action = {
            playerControlsListener?.onNextClicked()
        })
    }

    fun setPlayerControlsListener(listener: PlayerControlsListener) {
        this.playerControlsListener = listener
    }

    /**
     * The enabled flag and the next icon are applied before the play/pause icon. All three buttons
     * share one enabled state.
     */
    fun updateViewState(state: ControlViewState) {
        setIsEnabled(state.isControlsEnabled)
        updateNextButtonState(state.controlsState.canPlayNext)

        when (state.controlsState) {
            // Init is grouped with the playing states, so it shows the pause icon.
            ControlsState.Init,
            ControlsState.PlayingWithNext,
            ControlsState.PlayingWithStop,
            ControlsState.PlayingRest,
            -> updatePlayPauseButton(isPlaying = true)
            // Every paused state, including rest, shows the play icon.
            ControlsState.PausedWithNext,
            ControlsState.PausedWithStop,
            ControlsState.PausedRest,
            -> updatePlayPauseButton(isPlaying = false)
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden buttons give up their space in the row.
     */
    fun updateControlsVisibility(isControlsVisible: Boolean) {
        binding.previousBtn.visibility = if (isControlsVisible) VISIBLE else GONE
        binding.playPauseBtn.visibility = if (isControlsVisible) VISIBLE else GONE
        binding.nextBtn.visibility = if (isControlsVisible) VISIBLE else GONE
    }

    private fun setIsEnabled(isEnabled: Boolean) {
        binding.previousBtn.isEnabled = isEnabled
        binding.playPauseBtn.isEnabled = isEnabled
        binding.nextBtn.isEnabled = isEnabled
    }

    private fun updatePlayPauseButton(isPlaying: Boolean) {
        binding.playPauseBtn.setImageResource(
            if (isPlaying) R.drawable.ic_pause_step else R.drawable.ic_play_step,
        )
    }

    /**
     * When there is no next item, the button shows the stop icon but still calls onNextClicked.
     */
    private fun updateNextButtonState(canPlayNext: Boolean) {
        binding.nextBtn.setImageResource(if (canPlayNext) R.drawable.ic_next else R.drawable.ic_stop)
    }
}
