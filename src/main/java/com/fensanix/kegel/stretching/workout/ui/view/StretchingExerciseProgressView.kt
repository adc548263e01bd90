/*
 * Draws a circular countdown: a stroked arc whose sweep is currentProgress's share of the total
 * time, with the time text centred inside. updateProgress takes ExerciseProgressState commands.
 * Init sets the total, and each Update restarts a one-second linear animator that lowers
 * currentProgress by one and redraws on each frame. Pause, Resume and Hide act on that running
 * animator. A second, shared alpha animator fades the view in on an Update while it is hidden and
 * fades it out on HideWithAnimation, and alphaAnimatorState stops an equal state from starting the
 * same fade twice. Stroke and text sizes come from the required orientation attribute.
 */
package com.fensanix.kegel.stretching.workout.ui.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.LinearInterpolator

import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getIntOrThrow
import androidx.core.content.res.use
import androidx.core.view.isVisible

import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.KegelValueAnimator
import com.fensanix.kegel.extensions.hide
import com.fensanix.kegel.extensions.show
import com.fensanix.kegel.stretching.workout.presentation.model.ExerciseProgressState

import kotlin.math.min

private const val INITIAL_PROGRESS = 0f
/**
 * In Canvas angles, -90 degrees is twelve o'clock, so the arc starts at the top and sweeps
 * clockwise.
 */
private const val START_PROGRESS_ANGLE = -90f
/**
 * Each Update animates a drop of one unit over this time, which is one second of exercise time per
 * second.
 */
private const val PROGRESS_DURATION = 1000L
private const val TIMER_TEXT_LETTER_SPACING = -0.02f
/**
 * Sets the length of both the fade-in and the fade-out.
 */
private const val ANIMATION_DURATION_MS = 500L
private const val DEFAULT_FROM_VALUE = 0.0f
private const val DEFAULT_TO_VALUE = 1.0f

class StretchingExerciseProgressView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

  // Holds the total seconds from the last Init. The arc angle is currentProgress divided by this.
  private var maxProgress: Float = INITIAL_PROGRESS
  // Read once at construction. getIntOrThrow throws when the layout omits the attribute, and
  // fromValue throws for any value other than 0 or 1.
  private val orientation: Orientation =
      context.obtainStyledAttributes(
              attrs,
              R.styleable.StretchingExerciseProgressView,
              0,
              0
          )
          .use { typedAttributes ->
            val orientationInt =
                typedAttributes.getIntOrThrow(R.styleable.StretchingExerciseProgressView_orientation)
            return@use Orientation.fromValue(orientationInt)
          }

  private val progressPaint: Paint =
      Paint().apply {
        color = ContextCompat.getColor(context, R.color.dark_two)
        style = Paint.Style.STROKE
        strokeWidth = resources.getDimension(orientation.strokeWidth)
      }

  private val textPaint: Paint =
      Paint().apply {
        color = Color.WHITE
        textSize = resources.getDimension(orientation.textSize)
        typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
        textAlign = Paint.Align.CENTER
        letterSpacing = TIMER_TEXT_LETTER_SPACING
      }

  private val progressRect = RectF()
  private var animator: ValueAnimator? = null
  private var currentTimeText: String = ""
  // Holds the value, in seconds, that the countdown animator writes on each frame and drawProgress
  // turns into the arc sweep.
  private var currentProgress: Float = INITIAL_PROGRESS
  // Records the last state that started a fade, so the same fade is not restarted for an equal
  // state.
  private var alphaAnimatorState: ExerciseProgressState? = null

  // Created on the first fade and shared by fade-in and fade-out. Starting either one restarts
  // this animator and replaces the other's start and end listeners.
  private val alphaAnimator: ValueAnimator by
      lazy(LazyThreadSafetyMode.NONE) {
        KegelValueAnimator
            .get(
                DEFAULT_FROM_VALUE,
                DEFAULT_TO_VALUE,
                ANIMATION_DURATION_MS
            )
            .apply { interpolator = AccelerateDecelerateInterpolator() }
      }

  fun updateProgress(state: ExerciseProgressState) {
    when (state) {
      is ExerciseProgressState.Init -> initProgress(state.totalDurationSec)
      is ExerciseProgressState.Update -> {
        // Fades in first if hidden, then restarts the countdown animation from the new time.
        showWithAlphaAnimation(state)
        updateProgress(state.timeSec, state.timeText)
      }

      is ExerciseProgressState.HideWithAnimation -> {
        hideWithAlphaAnimation(state)
      }
      // Stops only the countdown animation and leaves visibility and alpha unchanged.
      ExerciseProgressState.Hide -> animator?.cancel()
      ExerciseProgressState.Pause -> animator?.pause()
      ExerciseProgressState.Resume -> animator?.resume()
      ExerciseProgressState.NoChanges -> Unit
      ExerciseProgressState.NotInitialized -> Unit
    }
  }

  private fun hideWithAlphaAnimation(state: ExerciseProgressState) {
    // There is nothing to fade out when the view is already not visible.
    if (isVisible.not()) return
    if (alphaAnimatorState == state) return
    alphaAnimator.apply {
      // Clearing previous listeners
      removeAllListeners()
      // Inverts the 0..1 value into 1..0 so alpha falls as the animator runs. For example, an
      // animated value of 0.3 gives alpha 0.7.
      addUpdateListener { valueAnimator ->
        val value = 1.0f - (valueAnimator.animatedValue as Float)
        alpha = value
      }
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
          alphaAnimatorState = state
          alpha = 1.0f
        }

        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
      })
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
          // Resets alpha to 1 once the view is hidden.
          alpha = 1.0f
          hide()
        }

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
      })
    }
    alphaAnimator.start()
  }

  private fun showWithAlphaAnimation(state: ExerciseProgressState) {
    // Fades in only from a not-visible state, so a visible view keeps its alpha.
    if (isVisible) return
    if (alphaAnimatorState == state) return
    alphaAnimator.apply {
      // Clearing previous listeners
      removeAllListeners()
      addUpdateListener { valueAnimator ->
        val value = valueAnimator.animatedValue as Float
        alpha = value
      }
      addListener(object : Animator.AnimatorListener {
        // Sets alpha to 0 before showing so the view does not appear at full alpha before the
        // first frame.
        override fun onAnimationStart(animation: Animator) {
          alphaAnimatorState = state
          alpha = 0.0f
          show()
        }

        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
      })
      addListener(object : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
          alpha = 1.0f
        }

        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
      })
    }
    alphaAnimator.start()
  }

  // Cancels the running countdown so it cannot overwrite currentProgress, then redraws with the
  // new total.
  private fun initProgress(durationSec: Float) {
    animator?.cancel()
    maxProgress = durationSec
    invalidate()
  }

  private fun updateProgress(timeSec: Float, timeText: String) {
    currentProgress = timeSec // Set to initial value
    currentTimeText = timeText
    animateProgress(timeSec)
  }

  // Animates linearly from the given time to one less over one second, so the arc shrinks smoothly
  // between Updates. For example, starting from 12 it passes 11.5 at 500 ms. The previous animator
  // is cancelled first so only one writes currentProgress, and the new one is stored so Pause,
  // Resume and Hide reach it.
  private fun animateProgress(from: Float) {
    animator?.cancel()
    val animator =
      KegelValueAnimator
          .get(from, from - 1, PROGRESS_DURATION)
          .apply {
            interpolator = LinearInterpolator()
            addUpdateListener { valueAnimator ->
              val value = valueAnimator.animatedValue as Float
              currentProgress = value
              invalidate()
            }
          }
    animator.start()
    this@StretchingExerciseProgressView.animator = animator
  }

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    val centerX = width / 2f
    val centerY = height / 2f

    drawProgress(canvas, centerX, centerY)
    drawText(canvas, centerX, centerY)
  }

  private fun drawProgress(canvas: Canvas, centerX: Float, centerY: Float) {
    // Insets by half the stroke so the whole stroke fits inside the view. For a 200x300 view with
    // a 40 stroke, the radius is 100 - 20 = 80.
    val radius = min(centerX, centerY) - progressPaint.strokeWidth / 2
    progressRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius)

    val totalProgressAngle = 360f
    // For example, 15 of 30 seconds gives 180 degrees, a half circle starting at the top.
    val currentAngle = currentProgress / maxProgress * totalProgressAngle

    canvas.drawArc(
        progressRect,
        START_PROGRESS_ANGLE,
        currentAngle,
        false,
        progressPaint
    )
  }

  private fun drawText(canvas: Canvas, centerX: Float, centerY: Float) {
    val fontMetrics = textPaint.fontMetrics
    // The ascent is negative, so this centres the glyphs vertically. With an ascent of -40 and a
    // descent of 10, the baseline is centerY + 15.
    val baseline = centerY - (fontMetrics.ascent + fontMetrics.descent) / 2
    canvas.drawText(currentTimeText, centerX, baseline, textPaint)
  }

  // Cancels both animators so their listeners stop writing to a detached view.
  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    animator?.cancel()
    animator = null
    alphaAnimator.cancel()
  }

  // Each value matches the integer stored in the orientation attribute, and each entry picks its
  // text size and stroke width dimensions.
  enum class Orientation(val value: Int, @DimenRes val textSize: Int, @DimenRes val strokeWidth: Int) {
    HORIZONTAL(0, R.dimen.sp48, R.dimen.size40),
    VERTICAL(1, R.dimen.sp40, R.dimen.size32);

    companion object {
      fun fromValue(value: Int): Orientation {
        return entries.first { it.value == value }
      }
    }
  }
}
