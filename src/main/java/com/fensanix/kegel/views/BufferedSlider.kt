/*
 * Stacks three Material sliders into one playback bar: a buffered-progress slider, a hidden
 * secondary slider and the primary slider the user drags. Playback position reaches the primary
 * and secondary sliders through setSliderValue, and buffer progress reaches the buffered slider
 * through setBufferedPercent. While a drag is under way, a touch flag makes setSliderValue drop
 * position updates. On release, the secondary slider catches up and the seek listener receives the
 * final primary value.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnPreDraw
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ViewBufferedSliderBinding
import com.google.android.material.slider.Slider

class BufferedSlider @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by inflateViewBinding(ViewBufferedSliderBinding::class.java)

    init {
        // The secondary slider stays invisible, but setSliderValue and the end of a drag still
        // keep its value in step with the primary slider.
        playerSecondarySlider.visibility = View.GONE
        setThumb()
    }

    val playerSliderBuffered get() = binding.playerSliderBuffered
    val playerSecondarySlider get() = binding.playerSecondarySlider
    val playerPrimarySlider get() = binding.playerPrimarySlider

    /**
     * The setter enables or disables all three sliders together, so none of them can be dragged on
     * its own.
     */
    var isSliderEnabled: Boolean = true
        set(value) {
            field = value
            playerPrimarySlider.isEnabled = value
            playerSecondarySlider.isEnabled = value
            playerSliderBuffered.isEnabled = value
        }

    /**
     * This flag is only ever set by the touch listener that setUserSeekListener registers, so
     * without that call it stays false.
     */
    private var isStartTrackingTouch = false

    val valueTo: Float
        get() = playerPrimarySlider.valueTo
    val valueFrom: Float
        get() = playerPrimarySlider.valueFrom

    /**
     * Only the primary and secondary sliders are reset, while the buffered slider and each valueTo
     * keep their values.
     */
    fun resetValue() {
        playerSecondarySlider.valueFrom = 0f
        playerSecondarySlider.value = 0f

        playerPrimarySlider.valueFrom = 0f
        playerPrimarySlider.value = 0f
    }

    fun setSliderMaxValue(max: Float) {
        playerPrimarySlider.valueTo = max
        playerSecondarySlider.valueTo = max
    }

    /**
     * Positions at or below valueFrom are skipped, as are positions equal to the current value;
     * with valueFrom 0, a position of 0 is ignored, so resetValue is the way back to the start.
     */
    fun setSliderValue(currentPosition: Float) {
        if (currentPosition > playerPrimarySlider.valueFrom && currentPosition != playerPrimarySlider.value) {
            if (!isStartTrackingTouch) {
                playerPrimarySlider.value = currentPosition
                playerSecondarySlider.value = currentPosition
            }
        }
    }

    /**
     * The buffered value can only grow: at 40, a call with 30 is ignored and a call with 55 is
     * applied.
     */
    fun setBufferedPercent(percentage: Float) {
        if (playerSliderBuffered.value < percentage) {
            playerSliderBuffered.value = percentage
        }
    }

    /**
     * The listener fires once, on release, rather than on every drag step, and each call adds
     * another touch listener.
     */
    fun setUserSeekListener(listener: Slider.OnChangeListener) {
        playerPrimarySlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
                isStartTrackingTouch = true
            }

            override fun onStopTrackingTouch(slider: Slider) {
                isStartTrackingTouch = false
                playerSecondarySlider.value = playerPrimarySlider.value
                listener.onValueChange(slider, playerPrimarySlider.value, true)
            }
        })
    }

    /**
     * The thumb drawables are applied just before the view next draws, once the sliders have been
     * inflated and laid out.
     */
    private fun setThumb() = doOnPreDraw {
        playerSliderBuffered.setCustomThumbDrawable(R.drawable.thumb_half_grey_50)
        playerSecondarySlider.setCustomThumbDrawable(R.drawable.thumb_half_slate_gray)
        playerPrimarySlider.setCustomThumbDrawable(R.drawable.thumb_half_slate_gray)
    }
}
