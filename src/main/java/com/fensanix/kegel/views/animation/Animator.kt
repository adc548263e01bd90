/*
 * Wraps ValueAnimator instances into a closed set of exercise phases: expand, pack, hold, relax
 * and a relax between trains. Each subclass passes a configured animator to the base constructor.
 * Its animator getter then attaches the interpolator, repeat settings and listeners, and returns
 * that same instance for the caller to start. Update callbacks receive the current animated Float,
 * and onStart or onEnd fire from the animator's lifecycle. Each read of animator registers another
 * set of listeners on the same ValueAnimator, so callbacks run once per read made before the
 * animation starts.
 */
package com.fensanix.kegel.views.animation

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.fensanix.kegel.extensions.KegelValueAnimator

/**
 * The base class keeps the ValueAnimator in animation, and subclasses configure it only inside
 * their animator getter.
 */
sealed class Animator(val animation: ValueAnimator) : AnimatorValue {

    /**
     * Runs from 0 up to value over animDuration with the given interpolator, passing each frame's
     * Float to update; for value 1 the update sees 0 rising to 1.
     */
    class ExpandAnimation(
        value: Float,
        animDuration: Long,
        private val animInterpolator: TimeInterpolator,
        private var onStart: () -> Unit = {},
        private val update: (Float) -> Unit
    ) : Animator(KegelValueAnimator.get(0f, value, animDuration)) {
        override val animator: ValueAnimator
            get() {
                animation.interpolator = animInterpolator
                // update is called on every frame with the current animatedValue, not only when
                // the animation finishes.
                animation.addUpdateListener { value -> update(value.animatedValue as Float) }
                // Only onAnimationStart is forwarded; repeat, end and cancel are ignored here.
                animation.addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) = onStart()
                    override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
                    override fun onAnimationEnd(animation: android.animation.Animator) = Unit
                    override fun onAnimationCancel(animation: android.animation.Animator) = Unit
                })
                return animation
            }
    }

    /**
     * Same as ExpandAnimation but starts at 1 and moves toward value, so a value below 1 shrinks;
     * for example, value 0.5 gives updates falling from 1 to 0.5.
     */
    class PackAnimation(
        value: Float,
        animDuration: Long,
        private val animInterpolator: TimeInterpolator,
        private var onStart: () -> Unit = {},
        private val update: (Float) -> Unit
    ) : Animator(KegelValueAnimator.get(1f, value, animDuration)) {
        override val animator: ValueAnimator
            get() {
                animation.interpolator = animInterpolator
                animation.addUpdateListener { value -> update(value.animatedValue as Float) }
                animation.addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) = onStart()
                    override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
                    override fun onAnimationEnd(animation: android.animation.Animator) = Unit
                    override fun onAnimationCancel(animation: android.animation.Animator) = Unit
                })
                return animation
            }
    }

    /**
     * Oscillates between 0 and 1 for roughly animDuration; the 50 passed to the base is the length
     * in milliseconds of one leg.
     */
    class HoldAnimator(
        private var animDuration: Long,
        private var onStart: () -> Unit = {},
        private val update: (Float) -> Unit
    ) : Animator(KegelValueAnimator.get(0f, 1f, 50)) {
        override val animator: ValueAnimator
            get() {
                // Short 50 ms pulse reversed repeatedly to fill the hold duration
                animation.repeatMode = ValueAnimator.REVERSE
                // repeatCount counts runs after the first, so animDuration 3000 gives 60 repeats
                // and 61 legs of 50 ms, about 3050 ms in total; durations under 50 give 0 repeats
                // and a single 50 ms leg.
                animation.repeatCount = (animDuration / 50).toInt()
                // Linear interpolation keeps each leg a steady ramp, so the reversal produces an
                // even triangle wave.
                animation.interpolator = LinearInterpolator()
                animation.addUpdateListener { value -> update(value.animatedValue as Float) }
                animation.addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) = onStart()
                    override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
                    override fun onAnimationEnd(animation: android.animation.Animator) = Unit
                    override fun onAnimationCancel(animation: android.animation.Animator) = Unit
                })
                return animation
            }
    }

    /**
     * Acts as a timer: its 0 to 1 values are not reported, and only the start of the animation
     * reaches the caller, via onStart.
     */
    class RelaxAnimator(
        animDuration: Long,
        private var onStart: () -> Unit = {}
    ) : Animator(KegelValueAnimator.get(0f, 1f, animDuration)) {
        override val animator: ValueAnimator
            get() {
                animation.addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) = onStart()
                    override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
                    override fun onAnimationEnd(animation: android.animation.Animator) = Unit
                    override fun onAnimationCancel(animation: android.animation.Animator) = Unit
                })
                return animation
            }
    }

    /**
     * A timer like RelaxAnimator that also reports the end of the animation, via onEnd.
     */
    class RelaxBetweenTrain(
        animatorDuration: Long,
        private val onStart: () -> Unit,
        private val onEnd: () -> Unit,
    ) : Animator(KegelValueAnimator.get(0f, 1f, animatorDuration)) {
        override val animator: ValueAnimator
            get() {
                animation.addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) = onStart()
                    override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
                    override fun onAnimationEnd(animation: android.animation.Animator) = Unit
                    override fun onAnimationCancel(animation: android.animation.Animator) = Unit
                })
                
                // A second listener handles the end; ValueAnimator also calls onAnimationEnd after
                // a cancel, so onEnd runs when the animation is cancelled too.
                animation.addListener(object : android.animation.Animator.AnimatorListener {
                    override fun onAnimationStart(animation: android.animation.Animator) = Unit
                    override fun onAnimationRepeat(animation: android.animation.Animator) = Unit
                    override fun onAnimationEnd(animation: android.animation.Animator) = onEnd()
                    override fun onAnimationCancel(animation: android.animation.Animator) = Unit
                })
                return animation
            }
    }
}
