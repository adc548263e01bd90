/*
 * A square hold-to-press control that reports when a finger goes down and when it is lifted, and
 * lets the caller switch its look between pressed and unpressed. Touch handling only notifies the
 * listener. The look changes only when the caller passes a state to handleViewState. Measuring
 * sizes the view, its background circle and its image from the smaller available side.
 */
package com.fensanix.kegel.views.tracker

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ViewHoldButtonBinding
import com.fensanix.kegel.extensions.hide
import com.fensanix.kegel.extensions.onTouch
import com.fensanix.kegel.extensions.show
import kotlin.math.min

private const val SCALE_SIZE = 2.0

/**
 * Share of the scaled button size given to the image, which leaves the rest of the circle as
 * margin.
 */
private const val INVERSE_MARGIN = 0.7

private const val SCALE_MULTIPLAYER = 0.8

class HoldButton @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrSet, defStyle) {

    private val binding by inflateViewBinding(ViewHoldButtonBinding::class.java)
    /**
     * Stays null until setupListener is called, and touches that arrive while it is null are not
     * reported.
     */
    private var listener: HoldButtonListener? = null

    init {
        setupTouch()
    }


    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)

        val sizeW = MeasureSpec.getSize(widthMeasureSpec)
        val sizeH = MeasureSpec.getSize(heightMeasureSpec)
        // For example, a 400 by 600 spec gives a smaller side of 400, and 400 divided by 1.6 is
        // 250, so the view is 250 by 250.
        val scaledSize = (min(sizeW, sizeH) / 1.6).toInt()
        // The image side is the truncated circle size times 0.7. For example, 250 gives 175.0,
        // which is truncated to 175 below.
        val imgViewSize = (min(sizeW, sizeH) / 1.6).toInt() * INVERSE_MARGIN

        // Both dimensions use the same value, so the button stays square whatever size the parent
        // offers.
        setMeasuredDimension(scaledSize, scaledSize)
        binding.bgCircleView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = scaledSize
            width = scaledSize
        }
        binding.imageView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = imgViewSize.toInt()
            width = height
        }
    }

    /**
     * Passing null detaches the current listener.
     */
    fun setupListener(listener: HoldButtonListener?) {
        this.listener = listener
    }

    fun handleViewState(state: HoldButtonViewState) {
        val imageView = binding.imageView
        // Pressed hides the circle background and the hold label and swaps the image, and
        // Unpressed shows both again with the other image.
        when (state) {

            HoldButtonViewState.Pressed -> {
                hideBackground()
                hideText()
                imageView.setImageResource(R.drawable.ic_pressed_button)
            }

            HoldButtonViewState.Unpressed -> {
                showBackground()
                showText()
                imageView.setImageResource(R.drawable.ic_unpressed_button)
            }
        }
    }

    private fun showBackground() {
        with(binding) {
            bgCircleView.show()
        }
    }

    private fun hideBackground() {
        with(binding) {
            bgCircleView.hide()
        }
    }

    private fun showText() {
        with(binding) {
            holdTV.show()
        }
    }

    private fun hideText() {
        with(binding) {
            holdTV.hide()
        }
    }

    private fun setupTouch() {
        onTouch(true) { event ->
            when (event.action) {
                // A press reports true once, at touch down, and moves or other actions report
                // nothing.
                MotionEvent.ACTION_DOWN -> {
                    listener?.onHoldPressed(isHolding = true)
                }

                // Cancel is treated like a release, so a gesture taken over by a parent still ends
                // the hold.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    listener?.onHoldPressed(isHolding = false)
                }
            }
        }
    }

    interface HoldButtonListener {
        fun onHoldPressed(isHolding: Boolean)
    }

    enum class HoldButtonViewState {
        Unpressed,
        Pressed,
    }
}
