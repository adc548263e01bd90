/*
 * Drives horizontal slide transitions between the countdown, exercise player and rest screens of a
 * stretching workout by moving views in a fragment binding with one shared ValueAnimator that runs
 * from 0 to the screen width. A caller must call init with the binding and a listener before
 * startAnimation, and release when the views go away; after release the binding getter throws
 * until init is called again. startAnimation picks one of four private routines by type. Each
 * routine attaches a start listener that places views at their starting offsets, an update
 * listener that shifts them by the current progress, and an end listener through doOnAnimationEnd
 * that reports to the listener and restores translations to zero.
 */
package com.fensanix.kegel.stretching.workout.ui.controller

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.fensanix.kegel.databinding.FragmentStretchingWorkoutBinding
import com.fensanix.kegel.extensions.KegelValueAnimator
import com.fensanix.kegel.framework.util.getScreenWidth
import com.fensanix.kegel.stretching.workout.ui.controller.listeners.StretchingWorkoutAnimationControllerListener
import com.fensanix.kegel.stretching.workout.ui.controller.model.StretchingWorkoutAnimationType

/**
 * Translation that every moved view is reset to when a transition ends, meaning its laid-out
 * position.
 */
private const val DEFAULT_VIEW_TRANSLATION_X = 0f
/**
 * Public duration of each slide, handed to the shared animator below.
 */
const val STRETCHING_WORKOUT_TRANSITION_ANIMATION_DURATION_MS = 500L

class StretchingWorkoutAnimationController(private val context: Context) {

    /**
     * Read once on first use with no locking. Later width changes are not seen, and the animator's
     * end value is fixed from this first reading.
     */
    private val screenWidth: Float by lazy(LazyThreadSafetyMode.NONE) {
        getScreenWidth(context).toFloat()
    }

    /**
     * Last type started. It is not cleared at the end or in release, so startAnimation ignores a
     * repeat of the same type until a different type has started.
     */
    private var animatedState: StretchingWorkoutAnimationType? = null

    /**
     * Single animator shared by all four transitions, so only one can run at a time. Its value
     * goes from 0 to screenWidth pixels over STRETCHING_WORKOUT_TRANSITION_ANIMATION_DURATION_MS.
     */
    private val animator: ValueAnimator by lazy(LazyThreadSafetyMode.NONE) {
        KegelValueAnimator.get(0f, screenWidth, STRETCHING_WORKOUT_TRANSITION_ANIMATION_DURATION_MS)
    }

    /**
     * Throws IllegalStateException if used before init or after release; every listener callback
     * reads views through it.
     */
    private val binding: FragmentStretchingWorkoutBinding
        get() = _binding ?: error("StretchingWorkoutAnimationController must be initialized!")
    private var _binding: FragmentStretchingWorkoutBinding? = null

    private var animationListener: StretchingWorkoutAnimationControllerListener? = null

    /**
     * Must come before startAnimation; a later call replaces the previous binding and listener.
     */
    fun init(workoutBinding: FragmentStretchingWorkoutBinding, listener: StretchingWorkoutAnimationControllerListener) {
        _binding = workoutBinding
        animationListener = listener
    }

    /**
     * Touching animator here creates it if no transition has ever run.
     */
    fun release() {
        animator.removeAllUpdateListeners()
        animator.removeAllListeners()
        // Listeners are removed before cancel, so the end callbacks that cancel triggers cannot
        // run and read a binding that is set to null right after.
        animator.cancel()
        _binding = null
        animationListener = null
    }

    fun startAnimation(type: StretchingWorkoutAnimationType) {
        // A call made while a slide runs is dropped, not queued, as is a call with the same type
        // as the last one started.
        if (animator.isRunning || animatedState == type) return
        animatedState = type
        // Clears the start and end listeners of the previous transition so they do not fire again
        // on this run; each routine then adds its own.
        animator.removeAllListeners()

        when (type) {
            StretchingWorkoutAnimationType.ForwardFromCountDown -> {
                startForwardAnimationFromCountDown(type)
            }

            StretchingWorkoutAnimationType.ForwardToRest -> {
                startForwardAnimationToRest(type)
            }

            StretchingWorkoutAnimationType.ForwardFromRest -> {
                startForwardAnimationFromRest(type)
            }

            StretchingWorkoutAnimationType.RewindFromRest -> {
                startRewindAnimationFromRest(type)
            }
        }
    }

    /**
     * Slides the preview image, next exercise name and countdown timer out to the left while the
     * player comes in from the right. With a 1080-pixel width, progress is 540 halfway through, so
     * the preview sits at -540 and the player at 540.
     */
    private fun startForwardAnimationFromCountDown(type: StretchingWorkoutAnimationType): ValueAnimator {
        return animator.apply {
            interpolator = AccelerateDecelerateInterpolator()

            addListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    with(binding) {
                        // Move player off-screen before it slides in
                        playerView.translationX = screenWidth
                        restBackground.visibility = View.GONE
                        animationListener?.onAnimationStarted(type)
                    }
                }

                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            addUpdateListener { valueAnimator ->
                val progress: Float = valueAnimator.animatedValue as Float

                with(binding) {
                    exercisePreviewImageView.translationX = -progress
                    nextExerciseNameTV.translationX = -progress
                    countdownTimerTV.translationX = -progress
                    // The player moves from screenWidth to 0 while the others move from 0 to
                    // -screenWidth, so their edges stay touching throughout.
                    playerView.translationX = screenWidth - progress
                }
            }

            // After the slide the countdown views are hidden, the sound toggle is enabled and
            // translations go back to zero; countdownTimerTV is hidden rather than reset.
            doOnAnimationEnd(animator, type) {
                with(binding) {
                    readyAndRestGroup.visibility = View.INVISIBLE
                    countdownTimerTV.visibility = View.GONE
                    toggleSoundCheckBox.isEnabled = true // Enable sound toggle at the beginning of workout

                    // Restore default translate
                    exercisePreviewImageView.translationX = DEFAULT_VIEW_TRANSLATION_X
                    playerView.translationX = DEFAULT_VIEW_TRANSLATION_X
                    nextExerciseNameTV.translationX = DEFAULT_VIEW_TRANSLATION_X
                }
            }

        }.also {
            it.start()
        }
    }

    /**
     * The player slides out to the left, ending at -screenWidth, while the preview, next name and
     * rest timer enter from the right edge.
     */
    private fun startForwardAnimationToRest(type: StretchingWorkoutAnimationType): ValueAnimator {
        return animator.apply {
            interpolator = AccelerateDecelerateInterpolator()

            addListener(object : AnimatorListener {
                // Places the incoming views off the right edge, matching what an update with
                // progress 0 yields; the player starts at its laid-out spot.
                override fun onAnimationStart(animation: Animator) {
                    with(binding) {
                        playerView.translationX = 0f
                        exercisePreviewImageView.translationX = screenWidth
                        nextExerciseNameTV.translationX = screenWidth
                        restTimerTV.translationX = screenWidth
                        animationListener?.onAnimationStarted(type)
                    }
                }

                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            addUpdateListener { valueAnimator ->
                val progress: Float = valueAnimator.animatedValue as Float

                with(binding) {
                    exercisePreviewImageView.translationX = screenWidth - progress
                    restTimerTV.translationX = screenWidth - progress
                    playerView.translationX = -progress
                    nextExerciseNameTV.translationX = screenWidth - progress
                }
            }

            // At the end every moved view returns to zero translation; no visibility is changed
            // here.
            doOnAnimationEnd(animator, type) {
                with(binding) {
                    // Restore default translate
                    exercisePreviewImageView.translationX = DEFAULT_VIEW_TRANSLATION_X
                    restTimerTV.translationX = DEFAULT_VIEW_TRANSLATION_X
                    playerView.translationX = DEFAULT_VIEW_TRANSLATION_X
                    nextExerciseNameTV.translationX = DEFAULT_VIEW_TRANSLATION_X
                }
            }
        }.also {
            it.start()
        }
    }

    /**
     * Mirror of the countdown routine for leaving the rest screen: the rest timer, preview and
     * name exit left while the player enters from the right.
     */
    private fun startForwardAnimationFromRest(type: StretchingWorkoutAnimationType): ValueAnimator {
        return animator.apply {
            interpolator = AccelerateDecelerateInterpolator()

            addListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    with(binding) {
                        // Move player off-screen before it slides in
                        playerView.translationX = screenWidth
                        restBackground.visibility = View.GONE
                        animationListener?.onAnimationStarted(type)
                    }
                }

                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            addUpdateListener { valueAnimator ->
                val progress: Float = valueAnimator.animatedValue as Float

                with(binding) {
                    exercisePreviewImageView.translationX = -progress
                    restTimerTV.translationX = -progress
                    playerView.translationX = screenWidth - progress
                    nextExerciseNameTV.translationX = -progress
                }
            }

            doOnAnimationEnd(animator, type) {
                with(binding) {
                    // Restore default translate
                    exercisePreviewImageView.translationX = DEFAULT_VIEW_TRANSLATION_X
                    restTimerTV.translationX = DEFAULT_VIEW_TRANSLATION_X
                    playerView.translationX = DEFAULT_VIEW_TRANSLATION_X

                    // The ready/rest group is hidden only once the slide is done, so it stays
                    // visible while its views move out.
                    readyAndRestGroup.visibility = View.INVISIBLE
                    nextExerciseNameTV.translationX = DEFAULT_VIEW_TRANSLATION_X
                }
            }

        }.also {
            it.start()
        }
    }

    /**
     * Runs the forward rest exit in reverse: the player comes in from the left and the rest views
     * move out to the right, while progress still counts up from 0 to screenWidth.
     */
    private fun startRewindAnimationFromRest(type: StretchingWorkoutAnimationType): ValueAnimator {
        return animator.apply {
            interpolator = AccelerateDecelerateInterpolator()

            addListener(object : AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    with(binding) {
                        // Move player off-screen to the left before it slides in
                        playerView.translationX = -screenWidth
                        restBackground.visibility = View.GONE
                        animationListener?.onAnimationStarted(type)
                    }
                }

                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
            })

            addUpdateListener { valueAnimator ->
                val progress: Float = valueAnimator.animatedValue as Float

                with(binding) {
                    exercisePreviewImageView.translationX = progress
                    nextExerciseNameTV.translationX = progress
                    restTimerTV.translationX = progress
                    // At progress 0 the player sits at -screenWidth and reaches 0 when progress
                    // equals screenWidth; for example -1080 + 540 = -540 halfway on a 1080-pixel
                    // screen.
                    playerView.translationX = -screenWidth + progress
                }
            }

            doOnAnimationEnd(animator, type) {
                with(binding) {
                    // Restore default translate
                    exercisePreviewImageView.translationX = DEFAULT_VIEW_TRANSLATION_X
                    nextExerciseNameTV.translationX = DEFAULT_VIEW_TRANSLATION_X
                    restTimerTV.translationX = DEFAULT_VIEW_TRANSLATION_X
                    playerView.translationX = DEFAULT_VIEW_TRANSLATION_X

                    // Clean up views
                    readyAndRestGroup.visibility = View.INVISIBLE
                    // Unlike the forward exit from rest, the rest timer is also removed from the
                    // layout here.
                    restTimerTV.visibility = View.GONE
                }
            }
        }.also {
            it.start()
        }
    }

    /**
     * Adds an end-only listener. Because startAnimation clears listeners before each routine, one
     * such listener is attached per run. onAnimationEnded is reported before block runs, so the
     * listener sees views still at their final slide offsets. Android also calls onAnimationEnd
     * after a cancel, so block runs then too while listeners remain attached.
     */
    private fun doOnAnimationEnd(animator: Animator, type: StretchingWorkoutAnimationType, block: (Animator?) -> Unit) {
        animator.addListener(object : AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                animationListener?.onAnimationEnded(type)
                block(animation)
            }

            override fun onAnimationStart(animation: Animator) = Unit
            override fun onAnimationCancel(animation: Animator) = Unit
            override fun onAnimationRepeat(animation: Animator) = Unit
        })
    }

}
