/*
 * Plays a workout as one pulse animation built from a list of exercises. prepare turns every step
 * of every repeat into a ValueAnimator, groups them by exercise index, and plays them all in order
 * in one AnimatorSet. Alongside the set run a per-exercise countdown and progress animator,
 * rebuilt each time a TRAIN_RELAX step moves currentExerciseIndex forward, and a whole-workout
 * countdown that reports remaining time to the listener. setListener must be called before
 * setAnimationValue, because setupAnimatorSet attaches animatorSetListener only when a listener is
 * already present.
 */
package com.fensanix.kegel.views.animation

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.animation.PathInterpolatorCompat
import com.fensanix.kegel.extensions.KegelValueAnimator
import com.fensanix.kegel.extensions.choose
import com.fensanix.kegel.framework.util.timer.CountDownTimerPaused
import com.fensanix.kegel.framework.util.timer.CountDownTimerPausedImpl
import com.fensanix.kegel.model.Exercise
import com.fensanix.kegel.model.ExerciseStepType
import com.fensanix.kegel.model.Step
import com.fensanix.kegel.screens.main.trainig.common.domain.WorkoutVibrationController

class AnimationManager(private val workoutVibrationController: WorkoutVibrationController) {
    private var pulseView: PulseView? = null
    /**
     * Replaced on every setupAnimatorSet call, after the old set is cancelled.
     */
    private var animatorSet = AnimatorSet()
    /**
     * Counts down the current exercise only and writes whole seconds into the view's central text.
     */
    private var countDownTimer: CountDownTimerPaused? = null
    /**
     * Counts down the rest of the whole workout from the point it was prepared.
     */
    private var totalCountDownTimer: CountDownTimerPaused? = null
    private var animationListener: AnimationManagerActionListener? = null
    private var progressAnimator: ValueAnimator? = null
    private var exercises: List<Exercise> = emptyList()
    /**
     * Holds exercise index to the animators of all its steps over all repeats, in play order.
     * Indices are inserted in ascending order, which goToStep relies on when it walks from an
     * index up to size.
     */
    private val indexedExerciseMap = LinkedHashMap<Int, List<ValueAnimator>>()
    /**
     * Exercise index to the summed duration in ms of all its steps over all repeats.
     */
    private val exerciseTimesMap = LinkedHashMap<Int, Long>()
    /**
     * Set to the summed workout length by prepare, then overwritten on every total-timer tick, so
     * getTotalTime returns the time left once the workout is running.
     */
    private var totalDuration: Long = 0L
    /**
     * prepare leaves this unchanged; only goToStep and updateByNextExercise set it.
     */
    private var currentExerciseIndex = 0
    /**
     * Last valid exercise index, or -1 when the list is empty.
     */
    private var totalExerciseIndex = 0
    /**
     * Set by goToStep after it cancels the set. It makes resumeAnimation start the new set instead
     * of resuming, and stops a TRAIN_RELAX onEnd from advancing the exercise.
     */
    private var isNeedRestart = false
    /**
     * True when goToStep lands on an exercise named "Rest"; it stops the next TRAIN_RELAX onStart
     * from advancing.
     */
    private var isStartFromRest = false

    var isViewEnable: Boolean = true
        set(value) {
            field = value
            pulseView?.enableView(isEnable = value)
        }

    fun bind(pulseView: PulseView) {
        this.pulseView = pulseView
    }

    fun clear() {
        pulseView = null
        animationListener = null
    }

    fun setAnimationValue(exercises: Array<out Exercise>, startAnimation: Boolean = false) {
        this.exercises = exercises.asList()
        prepare(startAnimation)
    }

    fun setListener(animationListener: AnimationManagerActionListener?) {
        this.animationListener = animationListener
    }

    fun getTotalTime(): Long = totalDuration

    private fun prepare(withStart: Boolean) {
        var animators: MutableList<ValueAnimator> = mutableListOf()

        totalExerciseIndex = exercises.size - 1
        indexedExerciseMap.clear()
        exerciseTimesMap.clear()
        totalDuration = 0L
        exercises.forEachIndexed { i, exercise ->
            val colorAlpha = if (exercise.name == "Flash") 0.3f else 1f
            var exerciseDuration = 0L

            // Each repeat appends the step animators again. For example, steps of 1000 and 500 ms
            // with repeatCount 3 give 6 animators and an exerciseDuration of 4500. The first step
            // of every repeat gets no previous step.
            repeat(exercise.repeatCount) {
                val steps = exercise.steps

                steps.forEachIndexed { j, step ->
                    exerciseDuration += step.duration

                    if (j > 0) {
                        animators += getAnimatorByStep(steps[j - 1], step, colorAlpha)
                    } else {
                        animators += getAnimatorByStep(null, step, colorAlpha)
                    }
                }
            }

            exerciseTimesMap.put(i, exerciseDuration)
            indexedExerciseMap[i] = animators
            totalDuration += exerciseDuration
            // A fresh list per exercise keeps each map entry separate.
            animators = mutableListOf()
        }

        prepareTotalTimer(totalDuration)
        setupAnimatorSet(indexedExerciseMap.values.flatten())

        if (withStart) {
            startAnimation()
        }
    }

    private fun setupAnimatorSet(animators: List<ValueAnimator>) {
        // The old set is cancelled so its animators and listeners stop before the new set replaces
        // it.
        animatorSet.cancel()

        animatorSet = AnimatorSet().apply {
            playSequentially(animators)
            addListener(
                object : android.animation.Animator.AnimatorListener {
                    // The per-exercise timer and progress run only once the set actually starts.
                    override fun onAnimationStart(animator: android.animation.Animator) {
                        countDownTimer?.start()
                        progressAnimator?.start()
                    }

                    override fun onAnimationEnd(animator: android.animation.Animator) {
                        Unit
                    }

                    override fun onAnimationCancel(animator: android.animation.Animator) {
                        Unit
                    }

                    override fun onAnimationRepeat(animator: android.animation.Animator) {
                        Unit
                    }
                }
            )
            addListener(
                object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animator: android.animation.Animator) {
                        Unit
                    }

                    override fun onAnimationEnd(animator: android.animation.Animator) {
                        pulseView?.setCentralText("0")
                        countDownTimer?.cancel()
                    }

                    override fun onAnimationCancel(animator: android.animation.Animator) {
                        Unit
                    }

                    override fun onAnimationRepeat(animator: android.animation.Animator) {
                        Unit
                    }
                }
            )
        }

        // Timer and progress are built for the current exercise, whose index prepare put in
        // exerciseTimesMap.
        prepareTimer(exerciseTimesMap[currentExerciseIndex]!!)
        prepareProgressAnimator(exerciseTimesMap[currentExerciseIndex]!!)

        // The outward listener is attached only if one is already set at this point.
        if (animationListener != null) {
            animatorSet.addListener(animatorSetListener)
        }
    }

    fun goToStep(index: Int) {
        // An index past the last exercise is ignored and nothing changes.
        if (index <= totalExerciseIndex) {
            isStartFromRest = exercises[index].name == "Rest"
            currentExerciseIndex = index
            val list = mutableListOf<ValueAnimator>()

            // Collects the animators from the chosen exercise to the end of the workout.
            for (indexCopy in currentExerciseIndex until indexedExerciseMap.size) {
                list.addAll(indexedExerciseMap.getValue(indexCopy))
            }

            isNeedRestart = true
            // isNeedRestart is set before cancel so that a TRAIN_RELAX onEnd fired by the cancel
            // does not advance the exercise.
            animatorSet.cancel()

            // Remaining duration from the selected exercise to the end of the workout
            var workoutDuration = 0L

            // This equals the sum of exerciseTimesMap from the chosen index. For example,
            // exercises of 4500, 3000 and 2000 ms with index 1 give 5000.
            exercises.drop(currentExerciseIndex).forEach { exercise ->
                repeat(exercise.repeatCount) {
                    exercise.steps.forEach { step ->
                        workoutDuration += step.duration
                    }
                }
            }

            totalDuration = workoutDuration
            prepareTotalTimer(workoutDuration)
            setupAnimatorSet(list)
        }
    }

    /**
     * Forwards set start and end to the listener, and on end clears the view for a fresh start.
     */
    private val animatorSetListener: android.animation.Animator.AnimatorListener =
        object : android.animation.Animator.AnimatorListener {
            override fun onAnimationStart(animation: android.animation.Animator) {
                animationListener?.onAnimationStart()
            }

            override fun onAnimationEnd(animation: android.animation.Animator) {
                animationListener?.onAnimationEnd()
                pulseView?.apply {
                    clearAnimation()
                    clearBeforeStart()
                }
            }

            override fun onAnimationCancel(animation: android.animation.Animator) {
                Unit
            }

            override fun onAnimationRepeat(animation: android.animation.Animator) {
                Unit
            }
        }

    /**
     * Maps the step type to a matching Animator wrapper and returns its ValueAnimator.
     * previousStep is used only by EXPAND and COLLAPSE, to shape their vibration.
     */
    private fun getAnimatorByStep(
        previousStep: Step?,
        step: Step,
        colorAlpha: Float
    ): ValueAnimator {
        return when (val stepType = step.stepType) {
            is ExerciseStepType.EXPAND -> {
                Animator.ExpandAnimation(
                    value = stepType.value,
                    animDuration = step.duration,
                    animInterpolator = step.getInterpolator(),
                    onStart = {
                        pulseView?.setGradientColorAlpha(colorAlpha)
                        pulseView?.setCentralBottomText(step.stepName)
                    },
                    update = { value ->
                        if (value > 0.12f) {
                            val vibrationValue = previousStep?.stepType?.value ?: 0f
                            val previousValue = previousStep?.stepType

                            workoutVibrationController.vibrate(
                                if (value < vibrationValue && previousValue != null) {
                                    previousValue.value
                                } else {
                                    value
                                }
                            )
                        }

                        pulseView?.expand(value)
                    }
                )
            }

            is ExerciseStepType.COLLAPSE -> {
                Animator.PackAnimation(
                    value = stepType.value,
                    animDuration = step.duration,
                    animInterpolator = step.getInterpolator(),
                    onStart = {
                        pulseView?.setGradientColorAlpha(colorAlpha)
                        pulseView?.setCentralBottomText(step.stepName)
                    },
                    update = { value ->
                        if (value > 0.12f) {
                            val vibrationValue = previousStep?.stepType?.value ?: 1f
                            val previousValue = previousStep?.stepType

                            workoutVibrationController.vibrate(
                                if (value > vibrationValue && previousValue != null) {
                                    previousValue.value
                                } else {
                                    value
                                }
                            )
                        }

                        pulseView?.pack(value)
                    }
                )
            }

            is ExerciseStepType.RELAX -> {
                // Relax steps change only the label; they set no alpha and send no vibration.
                Animator.RelaxAnimator(
                    animDuration = step.duration,
                    onStart = {
                        pulseView?.setCentralBottomText(step.stepName)
                    },
                )
            }

            is ExerciseStepType.HOLD -> {
                Animator.HoldAnimator(
                    animDuration = step.duration,
                    onStart = {
                        pulseView?.setGradientColorAlpha(colorAlpha)
                        pulseView?.setCentralBottomText(step.stepName)
                    },
                    update = { value ->
                        workoutVibrationController.vibrate(
                            choose(step.vibration.isSingle, step.vibration.value.toFloat() / 100f, 1f)
                        )

                        pulseView?.shake(value)
                    },
                )
            }

            is ExerciseStepType.TRAIN_RELAX -> {
                // Exercise changes are driven from this step. onStart advances unless the workout
                // was started from Rest. onEnd clears that flag and advances again unless a
                // restart is pending. Each advance also tells the listener that the step changed.
                Animator.RelaxBetweenTrain(
                    animatorDuration = step.duration,
                    onStart = {
                        pulseView?.setGradientColorAlpha(colorAlpha)
                        pulseView?.setCentralBottomText(step.stepName)

                        if (!isStartFromRest) {
                            updateByNextExercise()

                            animationListener?.onStepChanged()
                        }
                    },
                    onEnd = {
                        isStartFromRest = false

                        if (!isNeedRestart) {
                            updateByNextExercise()

                            animationListener?.onStepChanged()
                        }
                    }
                )
            }
        }.animator
    }

    private fun updateByNextExercise() {
        // At the last exercise the index stays put and the timers are not rebuilt.
        if (currentExerciseIndex + 1 <= totalExerciseIndex) {
            currentExerciseIndex += 1
            prepareTimer(exerciseTimesMap[currentExerciseIndex]!!, true)
            prepareProgressAnimator(exerciseTimesMap[currentExerciseIndex]!!, true)
        }
    }

    private fun Step.getInterpolator(): Interpolator {
        // Builds a cubic Bezier easing curve from the step's control points.
        return PathInterpolatorCompat.create(x1, y1, x2, y2)
    }

    fun startAnimation() {
        // Any exception thrown while starting is caught and dropped.
        runCatching {
            pulseView?.enableView(isEnable = true)
            animatorSet.start()
            totalCountDownTimer?.start()
        }
    }

    /**
     * Rebuilds the full animator lists and total duration, then trims them to start at the given
     * index. It does not start playback; goToStep sets isNeedRestart, so the next resumeAnimation
     * starts it.
     */
    fun reStartAnimation(index: Int) {
        pulseView?.enableView(isEnable = true)
        pulseView?.clearAnimation()
        pulseView?.clearBeforeStart()
        prepare(withStart = false)
        goToStep(index)
    }

    fun stopAnimation() {
        workoutVibrationController.stopVibration()
        progressAnimator?.cancel()
        countDownTimer?.cancel()
        pulseView?.clearAnimation()
        animatorSet.cancel()
    }

    fun pause() {
        pauseAnimation()
        countDownTimer?.pause()
        totalCountDownTimer?.pause()
        progressAnimator?.pause()
    }

    private fun pauseAnimation() = animatorSet.pause()

    /**
     * The shown seconds are rounded down, so 4500 ms left displays "4".
     */
    private fun prepareTimer(duration: Long, start: Boolean = false) {
        countDownTimer =
            CountDownTimerPausedImpl.create(
                millisInFuture = duration,
                onTick = { millisUntilFinished ->
                    pulseView?.setCentralText((millisUntilFinished / 1000).toString())
                },
                onFinish = {
                    pulseView?.setCentralText("0")
                }
            )

        if (start) {
            countDownTimer?.start()
        }
    }


    private fun prepareTotalTimer(duration: Long) {
        // Reports one second less than the duration, so 65000 ms is reported as 64000.
        animationListener?.onTotalTimeChanged(duration - 1000L)
        totalCountDownTimer?.cancel()

        totalCountDownTimer =
            CountDownTimerPausedImpl.create(
                millisInFuture = duration,
                countDownInterval = 1000,
                onTick = { millisUntilFinished ->
                    totalDuration = millisUntilFinished
                    val seconds = millisUntilFinished / 1000

                    if (seconds >= 60L && seconds % 60 == 0L || seconds == 30L || seconds == 10L) {
                        animationListener?.onTotalTimeChanged(millisUntilFinished - 1000L)
                    }
                },
                onFinish = {
                    totalDuration = 0L
                }
            )
    }

    private fun prepareProgressAnimator(duration: Long, start: Boolean = false) {
        progressAnimator =
            KegelValueAnimator.get(0f, 1000f, duration).apply {
                interpolator = LinearInterpolator()

                addUpdateListener {
                    pulseView?.updateProgressValue((it.animatedValue as Float).toInt())
                }

                if (start) {
                    start()
                }
            }
    }

    /**
     * After goToStep the set must be started anew, because the cancelled set cannot be resumed.
     */
    fun resumeAnimation(): Unit = if (isNeedRestart) {
        isNeedRestart = false
        startAnimation()
    } else {
        animatorSet.resume()
        countDownTimer?.resume()
        totalCountDownTimer?.resume()
        // The elvis to Unit makes both branches return Unit even when progressAnimator is null.
        progressAnimator?.resume() ?: Unit
    }
}
