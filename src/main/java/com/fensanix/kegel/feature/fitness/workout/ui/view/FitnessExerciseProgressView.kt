/*
 * Draws a ring-shaped progress arc with centred time text, driven by the ExerciseProgressState
 * values passed to updateProgress. The arc's share of the circle is currentProgress divided by
 * maxProgress. Each Update restarts a one-second linear animator that counts currentProgress down
 * by one and redraws on every frame, so the ring shrinks smoothly between updates. A separate,
 * lazily created alpha animator fades the view in or out, and alphaAnimatorState stops the same
 * state from starting its fade twice. Orientation, read from a required XML attribute, picks the
 * text size and stroke width, and all animators are cancelled on detach.
 */
package com.fensanix.kegel.feature.fitness.workout.ui.view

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
import androidx.core.animation.addListener
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getIntOrThrow
import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.KegelValueAnimator
import com.fensanix.kegel.extensions.hide
import com.fensanix.kegel.extensions.show
import com.fensanix.kegel.feature.fitness.workout.presentation.model.ExerciseProgressState
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.math.min

/**
 * View with circular progress.
 */
class FitnessExerciseProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Both fade directions share this one animator, and each clears its listeners before adding
     * its own, so only the last-started direction's callbacks run. It is built on first use
     * without locking, so only one thread may reach it.
     */
    private val alphaAnimator: ValueAnimator by lazy(NONE) {
        KegelValueAnimator
            .get(DEFAULT_FROM_VALUE, DEFAULT_TO_VALUE, ANIMATION_DURATION_MS)
            .apply {
                interpolator = AccelerateDecelerateInterpolator()
            }
    }

    private val progressPaint: Paint
    private val textPaint: Paint

    private val progressRect = RectF()

    private val orientation: Orientation
    /**
     * Countdown animator; it is replaced on every Update and stays null until the first one.
     */
    private var animator: ValueAnimator? = null
    private var maxProgress = INITIAL_PROGRESS
    private var currentProgress = INITIAL_PROGRESS
    private var currentTimeText: String = ""
    /**
     * Last state whose fade started, compared with != so that a repeated equal state does not
     * restart the fade.
     */
    private var alphaAnimatorState: ExerciseProgressState? = null

    init {
        // Orientation is required: getIntOrThrow throws if the attribute is absent, and fromValue
        // throws for any value other than 0 or 1.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FitnessExerciseProgressView, 0, 0)
        try {
            orientation = typedArray
                .getIntOrThrow(R.styleable.FitnessExerciseProgressView_fitnessOrientation)
                .run(Orientation::fromValue)
        } finally {
            // Recycling in finally releases the typed array even when reading the attribute
            // throws.
            typedArray.recycle()
        }

        progressPaint = Paint().apply {
            color = ContextCompat.getColor(context, R.color.dark_two)
            style = Paint.Style.STROKE
            strokeWidth = resources.getDimension(orientation.strokeWidth)
        }

        textPaint = Paint().apply {
            color = Color.WHITE
            textSize = resources.getDimension(orientation.textSize)
            typeface = ResourcesCompat.getFont(context, R.font.roboto_bold)
            textAlign = Paint.Align.CENTER
            letterSpacing = TIMER_TEXT_LETTER_SPACING
        }
    }

    /**
     * NotInitialized and NoChanges leave the view untouched. Pause, Resume and Hide act only on
     * the current countdown and do nothing before the first InitAndShow or Update. Hide cancels
     * the countdown but does not change visibility.
     */
    fun updateProgress(state: ExerciseProgressState) {
        when (state) {
            is ExerciseProgressState.NotInitialized,
            is ExerciseProgressState.NoChanges -> Unit

            is ExerciseProgressState.InitAndShow -> {
                showWithAlphaAnimation(state)
                initAndUpdateProgress(state)
            }

            is ExerciseProgressState.Update -> updateProgress(state.timeSec, state.timeText)

            is ExerciseProgressState.Pause -> animator?.pause()

            is ExerciseProgressState.Resume -> animator?.resume()

            is ExerciseProgressState.Hide -> animator?.cancel()

            is ExerciseProgressState.HideWithAnimation -> hideWithAlphaAnimation(state)
        }
    }

    private fun hideWithAlphaAnimation(state: ExerciseProgressState) {
        // Skips the fade when the view is not visible or when this same state has already started
        // it.
        if (visibility == View.VISIBLE && alphaAnimatorState != state) {
            alphaAnimator.run {
                removeAllListeners()

                // The animated value runs from 0 to 1, so alpha falls from 1 to 0; for example, an
                // animated value of 0.25 gives alpha 0.75.
                addUpdateListener { setAlpha(DEFAULT_TO_VALUE - (it.animatedValue as Float)) }
                addListener(
                    onStart = {
                        alphaAnimatorState = state
                        setAlpha(DEFAULT_TO_VALUE)
                    }
                )

                // Alpha is reset to 1 after hide(), so a later show without a fade is not left
                // fully transparent.
                addListener(
                    onEnd = {
                        setAlpha(DEFAULT_TO_VALUE)
                        hide()
                    }
                )

                start()
            }
        }
    }

    private fun showWithAlphaAnimation(state: ExerciseProgressState) {
        // An already visible view skips the fade, but initAndUpdateProgress below still
        // re-initialises the progress.
        if (visibility == View.VISIBLE) {
            return
        }

        if (alphaAnimatorState != state) {

            alphaAnimator.run {
                removeAllListeners()

                addUpdateListener { setAlpha(it.animatedValue as Float) }

                // show() runs at fade start with alpha 0, so the view appears transparent and then
                // fades up to full.
                addListener(
                    onStart = {
                        alphaAnimatorState = state
                        show()
                        setAlpha(DEFAULT_FROM_VALUE)
                    }
                )

                addListener(
                    onEnd = {
                        setAlpha(DEFAULT_TO_VALUE)
                    }
                )
                start()
            }
        }
    }

    private fun initProgress(durationSec: Float) {
        // Cancelling stops the old countdown from writing currentProgress against the new maximum.
        animator?.cancel()
        maxProgress = durationSec
        invalidate()
    }

    private fun updateProgress(
        timeSec: Float,
        timeText: String,
    ) {
        currentProgress = timeSec
        currentTimeText = timeText
        animateProgress(timeSec)
    }

    private fun initAndUpdateProgress(state: ExerciseProgressState.InitAndShow) {
        initProgress(state.totalDurationSec)
        updateProgress(state.timeSec, state.timeText)
        // When isNeedStart is false, the countdown is created and then paused at once, so the ring
        // holds the given time until a Resume arrives.
        if (state.isNeedStart.not()) {
            animator?.pause()
        }
    }

    private fun animateProgress(from: Float) {
        animator?.cancel()
        // From 10 the animator goes to 9 over 1000 ms, so the ring moves one second of progress
        // per real second.
        animator = KegelValueAnimator
            .get(from, from - 1, PROGRESS_DURATION)
            .apply {
                interpolator = LinearInterpolator()
                addUpdateListener {
                    currentProgress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerX = width / 2f
        val centerY = height / 2f

        drawProgress(canvas, centerX, centerY)
        drawText(canvas, centerX, centerY)
    }

    private fun drawProgress(canvas: Canvas, centerX: Float, centerY: Float) {
        // The radius is inset by half the stroke so the ring stays inside the bounds; for example,
        // a 200×300 view with a 40 stroke gives centerX 100 and radius 80.
        val radius = min(centerX, centerY) - (progressPaint.strokeWidth / 2f)

        // Set up the rectangle for the arc
        progressRect.set(
            centerX - radius,
            centerY - radius,
            centerX + radius,
            centerY + radius
        )

        // Draw the progress arc
        val sweepAngle = (currentProgress / maxProgress) * 360f
        // The arc starts at -90° (the top) and sweeps clockwise; 15 of 60 seconds gives a 90°
        // sweep.
        canvas.drawArc(
            progressRect,
            START_PROGRESS_ANGLE,
            sweepAngle,
            false,
            progressPaint
        )
    }

    private fun drawText(canvas: Canvas, centerX: Float, centerY: Float) {
        // Draw the text
        val textMetrics = textPaint.fontMetrics
        // Ascent is negative and descent positive, so subtracting their mean centres the glyphs on
        // centerY; for example, ascent -40 and descent 10 give textY = centerY + 15.
        val textY = centerY - ((textMetrics.ascent + textMetrics.descent) / 2)
        canvas.drawText(
            currentTimeText,
            centerX,
            textY,
            textPaint
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        animator = null
        // If no fade ever ran, this reference creates the lazy animator just to cancel it.
        alphaAnimator.cancel()
    }

    enum class Orientation(val value: Int, @DimenRes val textSize: Int, @DimenRes val strokeWidth: Int) {
        HORIZONTAL(0, R.dimen.sp48, R.dimen.size40),
        VERTICAL(1, R.dimen.sp40, R.dimen.size32);

        companion object {
            /**
             * first throws NoSuchElementException when no entry matches the value.
             */
            fun fromValue(value: Int): Orientation =
                entries.first { it.value == value }
        }
    }
}

private const val PROGRESS_DURATION = 1000L
private const val ANIMATION_DURATION_MS = 500L
private const val START_PROGRESS_ANGLE = -90F
private const val DEFAULT_FROM_VALUE = 0f
private const val DEFAULT_TO_VALUE = 1f
private const val INITIAL_PROGRESS = 0f
private const val TIMER_TEXT_LETTER_SPACING = -0.02f
