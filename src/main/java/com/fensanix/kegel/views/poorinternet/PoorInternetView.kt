/*
 * A layout that shows a poor-connection state in one of two ways. The timed way runs a ten-second
 * countdown with a spinner, pulses the title once about two seconds have passed, and then swaps
 * the spinner for a retry button. The immediate way shows the title and the button at once.
 * resetState clears visibility, the timer and the title animation before each show, so
 * back-to-back calls don't stack timers. Root touches go to the parent only when the
 * dispatchTouchEvent attribute is true.
 */
package com.fensanix.kegel.views.poorinternet

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.LayoutPoorInternetBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.onTouch

class PoorInternetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), PoorView {

    private val binding by inflateViewBinding(LayoutPoorInternetBinding::class.java)
    private var timer: CountDownTimer? = null
    private var anim: Animation? = null
    private var onRetryShownListener: (() -> Unit)? = null
    /**
     * Set once from the dispatchTouchEvent styled attribute, false when absent.
     */
    private var isTouchEventsDispatched: Boolean = false

    init {
        context.obtainStyledAttributes(attrs, R.styleable.PoorInternetView, 0, 0).let {
            isTouchEventsDispatched = it.getBoolean(R.styleable.PoorInternetView_dispatchTouchEvent, false)
            it.recycle()
        }
        // Runs after the attribute is read, so the flag is already set before any touch arrives.
        listenRootTouches()
    }

    fun setOnRetryClickListener(onClick: () -> Unit) {
        binding.noInternetButton.onClick { onClick.invoke() }
    }

    override fun setOnRetryShownListener(action: (() -> Unit)?) {
        onRetryShownListener = action
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onRetryShownListener = null
    }

    fun showPoorInternetWithTimer() {
        resetState()
        binding.noInternetButton.visibility = View.GONE
        binding.noInternetProgress.visibility = View.VISIBLE
        binding.noInternetTitle.visibility = View.INVISIBLE
        // onTick receives the milliseconds remaining, not elapsed, so 8000 remaining out of 10000
        // marks the two-second point.
        timer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millis: Long) {
                // Title appears once two seconds have passed
                if (millis <= 8000) {
                    binding.noInternetTitle.visibility = View.VISIBLE
                    toggleAnimateTitle(true)
                }
            }

            override fun onFinish() {
                // The retry-shown callback fires before the pulse stops and the button replaces
                // the spinner.
                onRetryShownListener?.invoke()
                toggleAnimateTitle(false)
                binding.noInternetButton.visibility = View.VISIBLE
                binding.noInternetProgress.visibility = View.GONE
            }
        }.start()
    }

    fun showPoorInternetImmediately() {
        onRetryShownListener?.invoke()
        resetState()
        binding.noInternetProgress.visibility = View.GONE
        binding.noInternetTitle.visibility = View.VISIBLE
        binding.noInternetButton.visibility = View.VISIBLE
    }

    fun hidePoorInternet() {
        toggleAnimateTitle(false)
        resetState()
    }

    fun clear() {
        hidePoorInternet()
        timer?.cancel()
    }

    /**
     * Unlike hidePoorInternet, this leaves the progress indicator visible and doesn't cancel the
     * title animation.
     */
    fun forceHidePoorInternet() {
        timer?.cancel()
        forceToggleViews(false)
    }

    /**
     * Each show method calls this first, so an earlier countdown cannot later reveal the button
     * over the new state.
     */
    private fun resetState() {
        binding.noInternetButton.visibility = View.GONE
        binding.noInternetProgress.visibility = View.GONE
        binding.noInternetTitle.visibility = View.GONE
        timer?.cancel()
        anim?.cancel()
    }

    /**
     * True builds a new 0-to-1 alpha animation lasting 1500 ms that reverses forever, so the title
     * fades in over 1.5 s and out over 1.5 s. False cancels the stored animation.
     */
    private fun toggleAnimateTitle(isNeedShow: Boolean) {
        if (isNeedShow) {
            anim = AlphaAnimation(0.0f, 1.0f).apply {
                duration = 1500
                interpolator = LinearInterpolator()
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
            }
            binding.noInternetTitle.startAnimation(anim)
        } else {
            anim?.cancel()
        }
    }

    /**
     * When the parent isn't a ViewGroup, the as? cast yields null and the event isn't forwarded.
     */
    private fun listenRootTouches() = binding.noInternetRoot.onTouch {
        if (isTouchEventsDispatched) {
            (parent as? ViewGroup)?.dispatchTouchEvent(it)
        }
    }

    /**
     * True shows the title and button and hides the progress indicator; false does the reverse.
     */
    private fun forceToggleViews(isPoorInternetVisible: Boolean) {
        binding.noInternetTitle.visibility = if (isPoorInternetVisible) View.VISIBLE else View.GONE
        binding.noInternetButton.visibility = if (isPoorInternetVisible) View.VISIBLE else View.GONE
        binding.noInternetProgress.visibility = if (isPoorInternetVisible) View.GONE else View.VISIBLE
    }
}
