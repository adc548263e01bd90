/*
 * Runs a four-minute countdown step with a circular progress bar that fills alongside it; when the
 * countdown ends it enables the continue button and vibrates. The play button pauses and resumes
 * both the timer and the animator, the restart button rebuilds both and starts them at once, and
 * the continue and back actions send the finished flag to the step callback. When the screen stops
 * mid-run, the remaining time is saved and passed to the injected alarm manager. On resume the
 * alarm is cancelled and both objects are rebuilt from the time that passed while away. The three
 * boolean flags are shared by all these paths and decide whether playing starts fresh or resumes.
 */
package com.fensanix.kegel.screens.course.practice.step.question

import android.animation.ValueAnimator
import android.content.Context
import android.os.Build
import android.os.VibrationAttributes
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import com.fensanix.kegel.R
import com.fensanix.kegel.databinding.FragmentEyeContactStepBinding
import com.fensanix.kegel.extensions.KegelValueAnimator
import com.fensanix.kegel.extensions.onClick
import com.fensanix.kegel.framework.util.timer.CountDownTimerPaused
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl
import com.fensanix.kegel.screens.course.practice.PracticeStepData
import com.fensanix.kegel.screens.course.practice.step.BaseStepFragment
import com.fensanix.kegel.screens.course.practice.step.StepCallBack
import com.fensanix.kegel.screens.course.practice.step.StepCallBackData
import com.fensanix.kegel.views.TextToolbar
import org.koin.android.ext.android.inject

class EyeContactStepFragment(
    override var ARG_STEP_DATA: String = "EyeContactStepFragment.arg_practice_step_data"
) : BaseStepFragment<FragmentEyeContactStepBinding>(
    FragmentEyeContactStepBinding::class.java
) {

    /**
     * Timer and animator are replaced with new instances after a restart, after finishing and on
     * resume, so every use reads the current field.
     */
    private var startDownTimer: CountDownTimerPaused = initStartDownTimer()
    private var progressAnimator: ValueAnimator = initProgressAnimation()
    /**
     * Wall-clock milliseconds taken in onStop while running; onResume clears it once it has been
     * used.
     */
    private var timeWhenUserLeft: Long? = null
    /**
     * Remaining countdown milliseconds at the moment of leaving; onResume resets it to 0 rather
     * than null.
     */
    private var timeWhenUserLeftUntilFinished: Long? = null
    /**
     * True means the next play must call start() on fresh objects instead of resume().
     */
    private var isPlayingFinished = true
    private var isPlaying = false
    /**
     * Sent with continue and back callbacks; set from step data or when the countdown ends.
     */
    private var isTimerFinished = false
    private val eyeContactStepAlarmManager: EyeContactStepAlarmManager by inject()

    // Views always come from the binding; assignments are ignored.
    override var subtitleTextView: TextView
        get() = binding.practiceEyeContactStepSubtitleTextToolbar
        set(value) {}

    override var toolbar: TextToolbar
        get() = binding.practiceEyeContactStepToolbar
        set(value) {}

    override fun setupView() {
        super.setupView()
        binding.practiceEyeContactStepPlayBtn.onClick {
            toggleTimer()
        }

        // Both are cancelled so the step always opens idle, whatever state the objects were in.
        isPlaying = false
        startDownTimer.cancel()
        progressAnimator.cancel()

        // Restart discards the cancelled timer and animator, clears the bar, builds new ones and
        // starts them straight away as a new run.
        binding.practiceEyeContactStepRestartTimer.onClick {
            startDownTimer.cancel()
            progressAnimator.cancel()
            binding.practiceEyeContactStepProgress.setProgress(0)
            startDownTimer = initStartDownTimer()
            progressAnimator = initProgressAnimation()
            binding.practiceEyeContactStepPlayBtn.setImageResource(R.drawable.ic_pause_step)
            binding.practiceEyeContactStepPressBtnTitle.visibility = View.INVISIBLE
            binding.practiceEyeContactStepRestartTimer.visibility = View.VISIBLE
            startDownTimer.start()
            progressAnimator.start()
            isPlayingFinished = false
            isPlaying = true
        }

        // A step whose data says the timer already ended counts as finished and gets an enabled
        // continue button.
        isTimerFinished = stepData?.blueData?.thirtySixQuestionData?.isTimerEnd == true

        with(binding) {
            practiceEyeContactStepProgress.setProgressWidth(resources.getDimension(R.dimen.dp12))
            // 240000 / 48 gives a maximum of 5000, the same end value the animator runs to.
            practiceEyeContactStepProgress.setMaxProgress(STEP_TIMER_TIME / 48.0)
            practiceEyeContactStepProgress.setBackgroundProgressColor(R.color.dark_two)
            practiceEyeContactStepContinueBtn.isEnabled =
                stepData?.blueData?.thirtySixQuestionData?.isTimerEnd == true
            practiceEyeContactStepContinueBtn.onClick {
                startDownTimer.cancel()
                progressAnimator.cancel()
                isPlayingFinished = true
                isPlaying = false
                stepCallBack?.continueStep(StepCallBackData.ThirtySixQuestionNextFromTimer(isTimerFinished))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Any alarm scheduled in onStop is dropped because the screen is visible again.
        eyeContactStepAlarmManager.cancel()

        if (isPlaying) {
            if (timeWhenUserLeft != null) {
                // Elapsed time away. Example: left with 100000 ms remaining and back 30000 ms
                // later leaves 70000 ms, so the timer restarts with 70000.
                val leftTime = System.currentTimeMillis() - (timeWhenUserLeft ?: 0L)
                if (timeWhenUserLeftUntilFinished!! - leftTime > 0) {
                    startDownTimer.cancel()
                    startDownTimer = initStartDownTimer(
                        timeWhenUserLeftUntilFinished!! - leftTime
                    )
                    startDownTimer.start()

                    binding.practiceEyeContactStepPlayBtn.setImageResource(R.drawable.ic_pause_step)
                    binding.practiceEyeContactStepPressBtnTitle.visibility = View.INVISIBLE
                    binding.practiceEyeContactStepRestartTimer.visibility = View.VISIBLE

                    // Start value is 5000 * (1 - remaining / 240000). For 70000 ms remaining that
                    // is about 3541.7, animated to 5000 over 70000 ms, so the bar continues from
                    // where it would be.
                    progressAnimator = initProgressAnimation(
                        (STEP_TIMER_TIME / 48.0
                            .toFloat()) * (1f - ((timeWhenUserLeftUntilFinished!! - leftTime).toFloat() / STEP_TIMER_TIME)),
                        timeWhenUserLeftUntilFinished!! - leftTime
                    )
                    progressAnimator.start()

                } else {
                    // The countdown ran out while away, so the finished state is shown without the
                    // vibration that a normal finish triggers.
                    isTimerFinished = true
                    isPlayingFinished = true
                    isPlaying = false
                    setTimerViewsAsFinished()
                }
                timeWhenUserLeft = null
                timeWhenUserLeftUntilFinished = 0
            } else {
                // Reached while playing with no saved leave time, for example when the fragment
                // was paused without being stopped, because onStop saves only while running.
                startDownTimer.start()
                startDownTimer.pause()
                if (stepData?.blueData?.thirtySixQuestionData?.isTimerEnd == true) {
                    setTimerViewsAsFinished()
                }
            }
        }
    }

    override fun onDestroy() {
        eyeContactStepAlarmManager.cancel()
        super.onDestroy()
    }

    /**
     * Shows the completed state: continue enabled, 00:00 and a full bar of 5000.
     */
    private fun setTimerViewsAsFinished() {
        with(binding) {
            practiceEyeContactStepContinueBtn.isEnabled = true
            practiceEyeContactStepProgressMin.setText("00")
            practiceEyeContactStepProgressSec.setText("00")
            practiceEyeContactStepProgress.setProgress((STEP_TIMER_TIME / 48).toInt())
            practiceEyeContactStepPressBtnTitle.visibility = View.INVISIBLE
        }
    }

    /**
     * isPlaying is flipped after the branch, so play() still sees the old value.
     */
    private fun toggleTimer() {
        if (isPlaying) {
            // Clearing this makes the next play resume from the pause point instead of starting
            // over.
            isPlayingFinished = false
            startDownTimer.pause()
            binding.practiceEyeContactStepPlayBtn.setImageResource(R.drawable.ic_play_step)
            binding.practiceEyeContactStepPressBtnTitle.visibility = View.INVISIBLE
            progressAnimator.pause()
        } else {
            play()
        }
        isPlaying = !isPlaying
    }

    private fun play() {
        binding.practiceEyeContactStepPlayBtn.setImageResource(R.drawable.ic_pause_step)
        binding.practiceEyeContactStepPressBtnTitle.visibility = View.INVISIBLE
        binding.practiceEyeContactStepRestartTimer.visibility = View.VISIBLE
        // A finished or never-started run starts from the full duration; a paused run continues.
        if (isPlayingFinished) {
            startDownTimer.start()
            progressAnimator.start()
        } else {
            startDownTimer.resume()
            progressAnimator.resume()
        }
        isPlayingFinished = false
    }

    /**
     * State is saved only while a run is in progress. The remaining time feeds both the alarm and
     * the calculation in onResume.
     */
    override fun onStop() {
        if (!isPlayingFinished && isPlaying) {
            timeWhenUserLeft = System.currentTimeMillis()
            timeWhenUserLeftUntilFinished = startDownTimer.getMillisUntilFinished()
            eyeContactStepAlarmManager.start(startDownTimer.getMillisUntilFinished())

            if (isPlaying) {
                // The timer and animator are cancelled rather than paused because onResume builds
                // new ones from the saved time.
                startDownTimer.cancel()
                binding.practiceEyeContactStepPlayBtn.setImageResource(R.drawable.ic_play_step)
                binding.practiceEyeContactStepPressBtnTitle.visibility = View.VISIBLE
                binding.practiceEyeContactStepRestartTimer.visibility = View.VISIBLE
                progressAnimator.cancel()
            }

            // While away the display reads 00:00 with an empty bar; onResume redraws it.
            binding.practiceEyeContactStepProgressMin.setText("00")
            binding.practiceEyeContactStepProgressSec.setText("00")
            binding.practiceEyeContactStepProgress.setProgress(0)
        }
        super.onStop()
    }

    override fun previousStep() {
        stepCallBack?.previousStep(
            StepCallBackData.ThirtySixQuestionBackFromTimer(
                isTimerFinished = isTimerFinished,
            )
        )
    }

    override fun handleOnBackPressed(callback: OnBackPressedCallback) {
        // The back callback is removed unless the parent's topmost child fragment is tagged
        // CourseInfoPopUpFragment; in both cases the step reports back with the finished flag.
        if (parentFragment?.childFragmentManager?.fragments?.lastOrNull()?.tag != "CourseInfoPopUpFragment") {
            callback.remove()
        }

        stepCallBack?.previousStep(
            StepCallBackData.ThirtySixQuestionBackFromTimer(
                isTimerFinished = isTimerFinished,
            )
        )
    }

    private fun initStartDownTimer(time: Long = STEP_TIMER_TIME): CountDownTimerPaused {
        // Ticks every 1000 ms and writes minutes and seconds into the two text views.
        return CountDownTimerPausedImpl.create(time, 1000,
            { timeUntilFinished: Long ->
                val leftTime = timeUntilFinished % 3600000

                val min =
                    ((leftTime) / 60000).toInt().toString().toTimeFormat()

                val sec =
                    (((leftTime) % 60000) / 1000).toString().toTimeFormat()

                with(binding) {
                    practiceEyeContactStepProgressMin.setText(min)
                    practiceEyeContactStepProgressSec.setText(sec)
                }
            }, {
                // On finish the run is marked done, continue is enabled, and a new timer and
                // animator are prepared, so a later play starts a full new run.
                isTimerFinished = true
                isPlayingFinished = true
                isPlaying = false
                it.cancel()
                with(binding) {
                    practiceEyeContactStepContinueBtn.isEnabled = true
                    practiceEyeContactStepPlayBtn.setImageResource(R.drawable.ic_play_step)
                    practiceEyeContactStepProgressMin.setText("00")
                    practiceEyeContactStepProgressSec.setText("00")
                }
                startDownTimer = initStartDownTimer()
                progressAnimator = initProgressAnimation()
                vibrate()
            }
        )
    }

    /**
     * Animates from valueFrom to 5000 at constant speed over duration and writes each value,
     * truncated to an int, into the progress view.
     */
    private fun initProgressAnimation(
        valueFrom: Float = 0f,
        duration: Long = STEP_TIMER_TIME
    ): ValueAnimator =
        KegelValueAnimator.get(
            valueFrom,
            STEP_TIMER_TIME / 48f,
            duration,
        ).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                binding.practiceEyeContactStepProgress.setProgress((it.animatedValue as Float).toInt())
            }
        }


    @Suppress("DEPRECATION")
    private fun vibrate() {
        // On Android S and later the vibrator comes from VibratorManager, on older versions from
        // the vibrator service. If the activity is gone it is null and nothing vibrates.
        val vibrator: Vibrator? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val vibratorManager =
                    activity?.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                vibratorManager?.defaultVibrator
            } else {
                activity?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
            }
        val vibrationEffect = VibrationEffect.createOneShot(
            VIBRATION_DURATION,
            VibrationEffect.DEFAULT_AMPLITUDE
        )

        // On Android 13 and later the one-second pulse is tagged with media usage attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            vibrator?.vibrate(vibrationEffect, VibrationAttributes.createForUsage(VibrationAttributes.USAGE_MEDIA))
        else
            vibrator?.vibrate(vibrationEffect)
    }

    /**
     * Pads single-character values with a leading zero, so "7" becomes "07"; longer strings are
     * returned unchanged.
     */
    private fun String.toTimeFormat(): String = when (this.length) {
        1 -> "0$this"
        else -> this
    }

    companion object {
        private const val VIBRATION_DURATION = 1000L
        /**
         * 240000 ms is four minutes; dividing by 48 gives the bar's 5000 progress units.
         */
        private const val STEP_TIMER_TIME = 240000L

        /**
         * Stores the step in the arguments under ARG_STEP_DATA and sets the callback directly on
         * the instance.
         */
        fun newInstance(step: PracticeStepData, callBack: StepCallBack): EyeContactStepFragment =
            EyeContactStepFragment().apply {
                arguments = bundleOf(ARG_STEP_DATA to step)
                stepCallBack = callBack
            }
    }
}
