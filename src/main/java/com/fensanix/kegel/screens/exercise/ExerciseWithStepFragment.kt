/*
 * Hides the step button while an exercise animation runs and shows it again after a five-second
 * timer or when the animation ends, whichever comes first. The timer pauses and resumes with the
 * screen and is cancelled on stop.
 */
package com.fensanix.kegel.screens.exercise

import android.view.View
import androidx.core.view.isVisible
import com.fensanix.kegel.R
import com.fensanix.kegel.framework.util.timer.CountDownTimerPaused
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl

/**
 * Delay in milliseconds before the step button reappears; it is also passed as the tick interval.
 */
private const val TIME_SHOW_STEP_BUTTON = 5000L

class ExerciseWithStepFragment : BaseExerciseFragment() {

    private var timer: CountDownTimerPaused? = null

    override fun setupView() {
        super.setupView()
        actionButtonTextId = R.string.next_step
        setTryButtonClick {
            initTimer()
        }
    }

    override fun doOnAnimationStart() {
        super.doOnAnimationStart()
        actionButtonColor = R.color.dark_grey_blue_45
        // INVISIBLE keeps the button's layout space while it is hidden, unlike GONE.
        actionButton.visibility = View.INVISIBLE
        initTimer()
    }

    private fun initTimer() {
        timer = CountDownTimerPausedImpl.create(
            millisInFuture = TIME_SHOW_STEP_BUTTON,
            countDownInterval = TIME_SHOW_STEP_BUTTON,
            onFinish = {
                actionButton.isVisible = true
            }
        ).start()
    }

    override fun doOnAnimationEnd() {
        super.doOnAnimationEnd()

        actionButton.isVisible = true
        actionButtonColor = R.color.orange_red
    }

    override fun doOnPause() {
        super.doOnPause()
        timer?.pause()
    }

    override fun doOnResume() {
        super.doOnResume()
        timer?.resume()
    }

    override fun onStop() {
        super.onStop()

        timer?.cancel()
        // Set to null so that later doOnPause and doOnResume calls do nothing until initTimer runs
        // again.
        timer = null
    }
}
