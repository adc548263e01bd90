/*
 * A card-shaped button whose inner progress indicator fills over progressDuration milliseconds
 * once startProgress is called. Its text, colours, corner radius and a follow-up action text come
 * from XML attributes read in init. While the indicator fills, the button is disabled. When the
 * fill ends, the button is enabled again, and its label switches to the action text if one was
 * given.
 */
package com.fensanix.kegel.views

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ViewProgressButtonBinding
import com.fensanix.kegel.extensions.KegelValueAnimator

class ProgressButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val binding by inflateViewBinding<ViewProgressButtonBinding>()

    /**
     * Writes straight to the indicator; startProgress drives it from 0 to 1000.
     */
    var progress = 0
        set(value) {
            field = value
            binding.progressIndicator.progress = value
        }

    // Null values are ignored and keep the current text
    var text: String? = context.getString(R.string.before_start_progress_title)
        set(value) {
            if (value != null) {
                field = value
                binding.textView.text = value
            }
        }

    var progressDuration = 5000L

    private var actionText : String? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressButtonView, 0, 0)
        // Goes through the text setter, so a missing pb_text attribute gives null and keeps the
        // default string.
        text = typedArray.getString(R.styleable.ProgressButtonView_pb_text)
        binding.progressIndicator.progressTintList = typedArray.getColorStateList(R.styleable.ProgressButtonView_pb_progressColor) ?:
                AppCompatResources.getColorStateList(context, R.color.white)
        // The white_50 colour is the fallback when pb_progressBackgroundColor is not set.
        setCardBackgroundColor(typedArray.getColor(R.styleable.ProgressButtonView_pb_progressBackgroundColor, typedArray.resources.getColor(R.color.white_50, context.theme)))
        foreground = ContextCompat.getDrawable(context, R.drawable.ripple_effect_rectangle)
        radius = typedArray.getDimension(R.styleable.ProgressButtonView_pb_radius,
            typedArray.resources.getDimension(R.dimen.progress_button_view_corner_radius))
        actionText = typedArray.getString(R.styleable.ProgressButtonView_pb_action_text)
        elevation = 0f
        // recycle must follow the last read from typedArray.
        typedArray.recycle()
    }

    fun startProgress() {
        // Touch clicks stay off until onAnimationEnd enables the button again.
        isEnabled = false
        KegelValueAnimator.get(0f, 1000f, progressDuration).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                // The animator runs from 0f to 1000f, and each value is truncated to an Int before
                // it reaches the indicator.
                progress = (it.animatedValue as Float).toInt()
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    isEnabled = true
                    updateText()
                }
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }

    /**
     * Does nothing when pb_action_text was not set, so the current label stays.
     */
    fun updateText() {
        actionText?.let {
            text = it
        }
    }
}
