/*
 * Shows a full-screen dialog that cannot be cancelled and acts as a timed hint over the
 * in-progress screen. Once resumed and after a 500 ms pause, it fades the top and bottom
 * containers to a dark tint, fades the hint in and starts pulsing two bars. When the fade ends, a
 * 3-second countdown runs on the button, which then becomes a close button. Closing is routed
 * through the view model: the dialog dismisses itself only when `exitEvent` emits. The countdown
 * follows `onPause` and `onResume`; the endless pulse is cancelled with the view.
 */
package com.fensanix.kegel.screens.in_progress.hint

import android.animation.Animator
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.os.bundleOf
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.fensanix.kegel.R
import com.fensanix.kegel.base.BaseDialogFragment
import com.fensanix.kegel.base.edgetoedge.EdgeToEdgeConfig
import com.fensanix.kegel.databinding.DialogSexologyInProgressHintBinding
import com.fensanix.kegel.extensions.KegelValueAnimator
import com.fensanix.kegel.extensions.dpToPx
import com.fensanix.kegel.extensions.getColorInt
import com.fensanix.kegel.extensions.launchWhenLifecycleAtLeast
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.util.timer.CountDownTimerPaused
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SexologyInProgressHintDialogFragment : BaseDialogFragment<DialogSexologyInProgressHintBinding>(
    DialogSexologyInProgressHintBinding::class.java
) {

    // Kept in the arguments, so the fragment manager can rebuild the dialog with it.
    private val isBottomNavbarVisible get() = requireArguments().getBoolean(ARG_IS_BOTTOM_NAVBAR_VISIBLE)

    override val edgeToEdgeConfig = EdgeToEdgeConfig.onlySystemBars

    private val viewModel: SexologyInProgressHintVM by viewModel()

    /**
     * Stays null until the background fade ends and is set back to null in `onFinish`, so the
     * lifecycle callbacks act only on a countdown that is still running.
     */
    private var timer: CountDownTimerPaused? = null

    /**
     * Kept only for the endless pulse, which must be cancelled explicitly; the fade and hint
     * animations end by themselves.
     */
    private var inProgressAnimator: Animator? = null

    companion object {
        const val TAG = "SexologyInProgressHintFragment"
        private const val ARG_IS_BOTTOM_NAVBAR_VISIBLE = "is_bottom_navbar_visible"
        private const val ANIMATION_START_DELAY_DURATION_MS = 500L
        /**
         * With `COUNTDOWN_INTERVAL_MS`, a tick with 2990 ms left shows 3 and one with 1990 ms left
         * shows 2.
         */
        private const val COUNTDOWN_DURATION_MS = 3000L
        private const val COUNTDOWN_INTERVAL_MS = 1000L
        private const val BACKGROUND_ANIMATION_DURATION_MS = 500L
        private const val IN_PROGRESS_ANIMATION_MIN_HEIGHT_DP = 2.0f
        private const val IN_PROGRESS_ANIMATION_MAX_HEIGHT_DP = 8.0f

        fun newInstance(isBottomNavbarVisible: Boolean) = SexologyInProgressHintDialogFragment().apply {
            arguments = bundleOf(ARG_IS_BOTTOM_NAVBAR_VISIBLE to isBottomNavbarVisible)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Back presses and outside touches do not close the dialog; the only exit is the close
            // button and the view model's event.
            isCancelable = false
            // Turns off the window transition, since `animateBackground` does the visible fade-in.
            window?.setWindowAnimations(R.style.Dialog_NoTransitionAnimations)
            enableEdgeToEdge()
        }
    }

    override fun getTheme(): Int = R.style.Dialog_FullScreen

    override fun setupViews() {
        with(binding) {
            bottomContainer.isVisible = isBottomNavbarVisible
            runAnimations()
        }
    }

    override fun setupObservers() {
        // Captured once so that the coroutine scope and the lifecycle gating both belong to the
        // same view lifecycle.
        val lifecycleOwner = viewLifecycleOwner
        lifecycleOwner.lifecycleScope.launch {
            viewModel.exitEvent
                .flowWithLifecycle(lifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                    dismiss()
                }
        }
    }

    private fun runAnimations() {
        launchWhenLifecycleAtLeast(Lifecycle.State.RESUMED) {
            // After this pause, all three animations start together and share the same 500 ms
            // duration, so the fade, the hint and the first half of the pulse finish at the same
            // moment.
            delay(ANIMATION_START_DELAY_DURATION_MS)
            animateBackground()
            animateHint()
            animateInProgress()
        }
    }

    private fun animateBackground() {
        ValueAnimator.ofArgb(
            getColorInt(android.R.color.transparent),
            getColorInt(R.color.black_80)
        ).apply {
            duration = BACKGROUND_ANIMATION_DURATION_MS

            addListener(object : Animator.AnimatorListener {

                override fun onAnimationStart(animation: Animator) {}
                // Android also calls `onAnimationEnd` after a cancel, so a cancelled fade still
                // starts the countdown.
                override fun onAnimationEnd(animation: Animator) = startCountDownTimer()
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}

            })

            addUpdateListener {
                // `ofArgb` yields packed ARGB `Int` colours, interpolated from transparent to
                // `black_80`.
                val animatedValue = it.animatedValue as Int

                binding.topContainer.setBackgroundColor(animatedValue)
                binding.bottomContainer.setBackgroundColor(animatedValue)
            }

            start()
        }
    }

    private fun animateHint() {
        binding.hintContainer
            .animate()
            .alpha(1.0f)
            .setDuration(BACKGROUND_ANIMATION_DURATION_MS)
            .start()
    }

    private fun animateInProgress() {
        KegelValueAnimator.get(
            fromValue = IN_PROGRESS_ANIMATION_MIN_HEIGHT_DP.dpToPx(),
            toValue = IN_PROGRESS_ANIMATION_MAX_HEIGHT_DP.dpToPx(),
            duration = BACKGROUND_ANIMATION_DURATION_MS,
        ).apply {
            inProgressAnimator = this
            // Grows from 2 dp to 8 dp in 500 ms, shrinks back in the next 500 ms, and repeats
            // until cancelled.
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                // Rounded because layout heights are whole pixels.
                val value = (it.animatedValue as Float).roundToInt()

                binding.topAnimationView.updateLayoutParams { height = value }
                binding.bottomAnimationView.updateLayoutParams { height = value }
            }
            start()
        }
    }

    private fun startCountDownTimer() {
        with(binding) {
            timer = CountDownTimerPausedImpl.create(
                millisInFuture = COUNTDOWN_DURATION_MS,
                countDownInterval = COUNTDOWN_INTERVAL_MS,
                onTick = {
                    val seconds = (it.div(COUNTDOWN_INTERVAL_MS.toFloat())).roundToInt()
                    if (seconds >= 1) {
                        button.text = seconds.toString()
                    }
                },
                onFinish = {
                    timer = null
                    button.icon = null
                    button.text = getString(R.string.close_en)
                    button.onClick {
                        // This does not dismiss the dialog directly; dismissal waits for the view
                        // model's `exitEvent`.
                        viewModel.processAndCloseScreen()
                    }
                    button.isEnabled = true
                },
            ).start()
        }
    }

    override fun onResume() {
        super.onResume()
        // Continues a countdown that was paused in `onPause`; this does nothing before the fade
        // ends or after the countdown finishes.
        timer?.resume()
    }

    override fun onPause() {
        super.onPause()
        timer?.pause()
    }

    override fun onDestroyView() {
        // Runs before `super.onDestroyView()` so that no further pulse frame resizes the bars once
        // the view is torn down.
        inProgressAnimator?.cancel()
        inProgressAnimator = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a countdown still running when the fragment goes away, so `onFinish` cannot fire
        // afterwards.
        timer?.cancel()
    }

    private fun Dialog.enableEdgeToEdge() {
        window?.apply {
            // On API 30 and up, uses the insets controller; older versions fall back to the
            // deprecated system UI flags.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowCompat.setDecorFitsSystemWindows(this, false)
                val insetsController = WindowInsetsControllerCompat(
                    this,
                    decorView
                )
                // The bars stay shown while content lays out behind them. The swipe behaviour only
                // matters if the bars are hidden later.
                insetsController.show(WindowInsetsCompat.Type.systemBars())
                insetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            } else {
                // On older versions these flags let content lay out behind the status and
                // navigation bars without hiding them.
                @Suppress("DEPRECATION")
                decorView.systemUiVisibility =
                    (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }
    }

}
