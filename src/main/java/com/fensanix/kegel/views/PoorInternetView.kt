/*
 * A layout-backed panel that swaps between a progress indicator, a title and a retry button to
 * report a poor connection. showPoorInternetWithTimer first shows only the progress, then reveals
 * a pulsing title, and after ten seconds replaces the progress with the retry button. The
 * countdown and the current title animation live in fields, so the hide, clear and touch paths can
 * cancel them. A boolean attribute, read once at construction, decides whether touches on the root
 * stop the countdown and are handed to the parent.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.LayoutPoorInternetBinding
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.extensions.onTouch

class PoorInternetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var anim: Animation? = null
    private var timer: CountDownTimer? = null
    /**
     * The layout is inflated and attached to this LinearLayout, so its views become children of
     * this view.
     */
    private var binding = LayoutPoorInternetBinding.inflate(LayoutInflater.from(context), this, true)
    private var isTouchEventsDispatched = false

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.PoorInternetView, 0, 0)
        // First attribute of the PoorInternetView styleable
        isTouchEventsDispatched = array.getBoolean(0, false)
        // Recycled right after the only read, because the TypedArray must not be used after this
        // call.
        array.recycle()
        listenRootTouches()
    }

    fun setOnRetryClickListener(onClick: () -> Unit) {
        binding.noInternetButton.onClick { onClick.invoke() }
    }

    /**
     * Cancelling before the switch stops a pending onFinish from showing the button again, so only
     * the progress is left visible.
     */
    fun forceHidePoorInternet() {
        timer?.cancel()
        forceToggleViews(false)
    }

    fun showPoorInternetWithTimer() {
        binding.apply {
            noInternetButton.isVisible = false
            noInternetProgress.isVisible = true
            noInternetTitle.isInvisible = true
        }
        // Ticks arrive about once per second, starting near 10,000 ms. The title therefore appears
        // from roughly the 8,000 ms tick, about two seconds in, and every later tick restarts the
        // pulse.
        timer = object : CountDownTimer(10_000L, 1_000L) {
            override fun onFinish() {
                toggleAnimateTitle(false)
                binding.apply {
                    noInternetButton.isVisible = true
                    noInternetProgress.isVisible = false
                }
            }
            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished <= 8_000L) {
                    binding.noInternetTitle.isVisible = true
                    toggleAnimateTitle(true)
                }
            }
        }
        timer?.start()
    }

    fun showPoorInternetImmediately() {
        binding.apply {
            noInternetProgress.isVisible = false
            noInternetTitle.isVisible = true
            noInternetButton.isVisible = true
        }
    }

    fun hidePoorInternet() {
        toggleAnimateTitle(false)
        binding.apply {
            noInternetButton.isVisible = false
            // The progress becomes invisible rather than gone, so it still takes up layout space.
            noInternetProgress.isInvisible = true
            noInternetTitle.isVisible = false
        }
    }

    fun clear() {
        hidePoorInternet()
        // The timer is cancelled here, so its onFinish cannot bring the button back after the
        // hide.
        timer?.cancel()
    }

    /**
     * True shows the title and button and hides the progress; false does the reverse.
     */
    private fun forceToggleViews(isPoorInternetVisible: Boolean) {
        binding.apply {
            noInternetTitle.isVisible = isPoorInternetVisible
            noInternetButton.isVisible = isPoorInternetVisible
            noInternetProgress.isVisible = isPoorInternetVisible.not()
        }
    }

    private fun toggleAnimateTitle(isNeedShow: Boolean) {
        if (isNeedShow) {
            // A fresh fade from 0 to 1 is built on each call and replaces the stored one. The
            // false branch cancels only the latest animation.
            anim = AlphaAnimation(0f, 1f)
            anim?.apply {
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

    private fun listenRootTouches() {
        binding.noInternetRoot.onTouch {
            // If the parent is not a ViewGroup, the touch still stops the countdown but goes
            // nowhere.
            if (isTouchEventsDispatched) {
                timer?.cancel()
                (parent as? ViewGroup)?.dispatchTouchEvent(it)
            }
        }
    }
}
