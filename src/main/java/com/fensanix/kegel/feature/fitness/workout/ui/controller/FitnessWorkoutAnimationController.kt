/*
 * Drives the slide transitions of the workout screen by moving the player view and the preview,
 * name, countdown and rest views sideways by up to one screen width. Callers call init with the
 * screen binding and a listener before startAnimation, and call release afterwards. startAnimation
 * picks one of four private builders by FitnessWorkoutAnimationType. All four builders share one
 * lazily created animator, so each run first removes the previous run's listeners. Each run then
 * sets start positions in onAnimationStart, moves views from the animated value on each update,
 * and at the end reports to the listener and puts translations back to zero.
 */
package com.fensanix.kegel.feature.fitness.workout.ui.controller

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import com.fensanix.kegel.databinding.FragmentFitnessWorkoutBinding
import com.fensanix.kegel.extensions.KegelValueAnimator
import com.fensanix.kegel.feature.fitness.workout.ui.controller.listeners.FitnessWorkoutAnimationControllerListener
import com.fensanix.kegel.feature.fitness.workout.ui.controller.model.FitnessWorkoutAnimationType
import com.fensanix.kegel.framework.util.getScreenWidth
import kotlin.LazyThreadSafetyMode

class FitnessWorkoutAnimationController(private val context: Context) {

  private var _binding: FragmentFitnessWorkoutBinding? = null

  private var animationListener: FitnessWorkoutAnimationControllerListener? = null

  /**
   * Throws IllegalStateException through error() when read before init or after release.
   */
  private val binding
    get() = _binding ?: error("FitnessWorkoutAnimationController must be initialized!")

  /**
   * Holds the last type that passed the guard in startAnimation. It is never cleared, so a type
   * requested twice in a row runs only once.
   */
  private var animatedState: FitnessWorkoutAnimationType? = null

  /**
   * Computed once on first use without locking, so a later change in screen width is picked up
   * neither by the translations nor by the animator's end value.
   */
  private val screenWidth by lazy(LazyThreadSafetyMode.NONE) {
    getScreenWidth(context).toFloat()
  }

  /**
   * One animator serves every transition type, and its end value is the screen width above.
   */
  private val animator by lazy(LazyThreadSafetyMode.NONE) {
    KegelValueAnimator.get(0f, screenWidth, FITNESS_WORKOUT_TRANSITION_ANIMATION_DURATION_MS)
  }

  /**
   * Must run before startAnimation, because every builder reads binding at once.
   */
  fun init(
    workoutBinding: FragmentFitnessWorkoutBinding,
    listener: FitnessWorkoutAnimationControllerListener
  ) {
    _binding = workoutBinding
    animationListener = listener
  }

  /**
   * Callbacks keep the binding they captured when built, so a running transition still writes to
   * those views after release. Only the notifications stop, because animationListener is read at
   * callback time.
   */
  fun release() {
    _binding = null
    animationListener = null
  }

  fun startAnimation(type: FitnessWorkoutAnimationType) {
    // A request that arrives while a transition is running is dropped, not queued.
    if (!animator.isRunning && animatedState != type) {
      animatedState = type
      // Without this, listeners from earlier runs would stay on the shared animator and keep
      // moving their own views along with the new ones.
      animator.removeAllListeners()
      animator.removeAllUpdateListeners()
      when (type) {
        FitnessWorkoutAnimationType.ForwardFromCountDown -> {
          startForwardAnimationFromCountDown(type)
        }
        FitnessWorkoutAnimationType.ForwardToRest -> {
          startForwardAnimationToRest(type)
        }
        FitnessWorkoutAnimationType.ForwardFromRest -> {
          startForwardAnimationFromRest(type)
        }
        FitnessWorkoutAnimationType.RewindFromRest -> {
          startRewindAnimationFromRest(type)
        }
      }
    }
  }

  private fun startForwardAnimationFromCountDown(
    type: FitnessWorkoutAnimationType
  ): ValueAnimator {
    val _binding = binding
    val animator = animator
    animator.interpolator = AccelerateDecelerateInterpolator()

    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animator: Animator) {
        // Moves the player one screen width to the right, so it enters from off-screen.
        _binding.playerView.translationX = screenWidth
        _binding.restBackground.isGone = true

        animationListener?.onAnimationStarted(type)
      }

      override fun onAnimationEnd(animator: Animator) {}

      override fun onAnimationCancel(animator: Animator) {}

      override fun onAnimationRepeat(animator: Animator) {}
    })

    // With a 1080-pixel screen and an animated value of 540, the preview, name and countdown sit
    // at -540 and the player sits at 540. At a value of 1080 the player reaches 0 and the others
    // are fully off to the left.
    animator.addUpdateListener { valueAnimator ->
      val value = valueAnimator.animatedValue as Float
      _binding.apply {
        exercisePreviewImageView.translationX = -value
        nextExerciseNameTV.translationX = -value
        countdownTimerTV.translationX = -value
        playerView.translationX = screenWidth - value
      }
    }

    // Resets the views to translation 0 after hiding the ready/rest group and the countdown, so
    // the next transition starts from resting positions.
    animator.doOnAnimationEnd(type) {
      _binding.apply {
        readyAndRestGroup.isInvisible = true
        countdownTimerTV.isGone = true
        toggleSoundCheckBox.isEnabled = true

        exercisePreviewImageView.translationX = DEFAULT_VIEW_TRANSLATION_X
        playerView.translationX = DEFAULT_VIEW_TRANSLATION_X
        nextExerciseNameTV.translationX = DEFAULT_VIEW_TRANSLATION_X
      }
    }

    animator.start()

    return animator
  }

  /**
   * Reverses the player's direction from the countdown case: the player slides out to the left
   * while the preview, next name and rest timer come in from the right.
   */
  private fun startForwardAnimationToRest(type: FitnessWorkoutAnimationType): ValueAnimator {
    val binding = binding
    val animator = animator
    animator.interpolator = AccelerateDecelerateInterpolator()

    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animator: Animator) {
        binding.apply {
          playerView.translationX = DEFAULT_VIEW_TRANSLATION_X
          exercisePreviewImageView.translationX = screenWidth
          nextExerciseNameTV.translationX = screenWidth
          restTimerTV.translationX = screenWidth
        }

        animationListener?.onAnimationStarted(type)
      }

      override fun onAnimationEnd(animator: Animator) {}

      override fun onAnimationCancel(animator: Animator) {}

      override fun onAnimationRepeat(animator: Animator) {}
    })

    animator.addUpdateListener { valueAnimator ->
      val value = valueAnimator.animatedValue as Float
      binding.apply {
        exercisePreviewImageView.translationX = screenWidth - value
        restTimerTV.translationX = screenWidth - value
        playerView.translationX = -value
        nextExerciseNameTV.translationX = screenWidth - value
      }
    }

    animator.doOnAnimationEnd(type) {
      binding.apply {
        exercisePreviewImageView.translationX = DEFAULT_VIEW_TRANSLATION_X
        restTimerTV.translationX = DEFAULT_VIEW_TRANSLATION_X
        playerView.translationX = DEFAULT_VIEW_TRANSLATION_X
        nextExerciseNameTV.translationX = DEFAULT_VIEW_TRANSLATION_X
      }
    }

    animator.start()

    return animator
  }

  /**
   * Same motion as the countdown case, except the rest timer leaves in place of the countdown
   * text, and only the ready/rest group is hidden at the end.
   */
  private fun startForwardAnimationFromRest(type: FitnessWorkoutAnimationType): ValueAnimator {
    val _binding = binding
    val animator = animator
    animator.interpolator = AccelerateDecelerateInterpolator()

    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animator: Animator) {
        _binding.playerView.translationX = screenWidth
        _binding.restBackground.isGone = true

        animationListener?.onAnimationStarted(type)
      }

      override fun onAnimationEnd(animator: Animator) {}

      override fun onAnimationCancel(animator: Animator) {}

      override fun onAnimationRepeat(animator: Animator) {}
    })

    animator.addUpdateListener { valueAnimator ->
      val value = valueAnimator.animatedValue as Float
      _binding.apply {
        exercisePreviewImageView.translationX = -value
        restTimerTV.translationX = -value
        playerView.translationX = screenWidth - value
        nextExerciseNameTV.translationX = -value
      }
    }

    animator.doOnAnimationEnd(type) {
      _binding.apply {
        exercisePreviewImageView.translationX = DEFAULT_VIEW_TRANSLATION_X
        restTimerTV.translationX = DEFAULT_VIEW_TRANSLATION_X
        playerView.translationX = DEFAULT_VIEW_TRANSLATION_X
        readyAndRestGroup.isInvisible = true
        nextExerciseNameTV.translationX = DEFAULT_VIEW_TRANSLATION_X
      }
    }

    animator.start()

    return animator
  }

  private fun startRewindAnimationFromRest(type: FitnessWorkoutAnimationType): ValueAnimator {
    val _binding = binding
    val animator = animator
    animator.interpolator = AccelerateDecelerateInterpolator()

    animator.addListener(object : Animator.AnimatorListener {
      override fun onAnimationStart(animator: Animator) {
        _binding.playerView.translationX = -screenWidth
        _binding.restBackground.isGone = true

        animationListener?.onAnimationStarted(type)
      }

      override fun onAnimationEnd(animator: Animator) {}

      override fun onAnimationCancel(animator: Animator) {}

      override fun onAnimationRepeat(animator: Animator) {}
    })

    animator.addUpdateListener { valueAnimator ->
      val value = valueAnimator.animatedValue as Float
      _binding.apply {
        exercisePreviewImageView.translationX = value
        nextExerciseNameTV.translationX = value
        restTimerTV.translationX = value
        // The player enters from the left: on a 1080 screen at a value of 540 it sits at -540,
        // while the other views are shifted 540 to the right.
        playerView.translationX = -screenWidth + value
      }
    }

    animator.doOnAnimationEnd(type) {
      _binding.apply {
        exercisePreviewImageView.translationX = DEFAULT_VIEW_TRANSLATION_X
        nextExerciseNameTV.translationX = DEFAULT_VIEW_TRANSLATION_X
        restTimerTV.translationX = DEFAULT_VIEW_TRANSLATION_X
        playerView.translationX = DEFAULT_VIEW_TRANSLATION_X
        readyAndRestGroup.isInvisible = true
        restTimerTV.isGone = true
      }
    }

    animator.start()

    return animator
  }

  // Notifies the listener that the animation has ended, then runs the given action.
  private fun Animator.doOnAnimationEnd(
    type: FitnessWorkoutAnimationType,
    action: (animator: Animator) -> Unit
  ) {
    // Android's Animator also calls onAnimationEnd after a cancel, so a cancelled run still
    // reports its end and resets the views.
    addListener(object : Animator.AnimatorListener {
      override fun onAnimationEnd(animation: Animator) {
        // The listener hears of the end before the action resets translations, so at that moment
        // the views still hold their last animated positions.
        animationListener?.onAnimationEnded(type)
        action(animation)
      }

      override fun onAnimationStart(animation: Animator) {}

      override fun onAnimationCancel(animation: Animator) {}

      override fun onAnimationRepeat(animation: Animator) {}
    })
  }
}

/**
 * Resting horizontal offset that every transition returns views to.
 */
private const val DEFAULT_VIEW_TRANSLATION_X = 0f

/**
 * Public duration of each transition, passed to the shared animator.
 */
const val FITNESS_WORKOUT_TRANSITION_ANIMATION_DURATION_MS = 500L
