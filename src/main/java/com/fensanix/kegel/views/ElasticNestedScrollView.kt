/*
 * Lets the content be pulled down past its top with a damped, capped stretch, then springs it back
 * on release. Touch moves at scroll position zero go to applyRubberBand or reduceRubberBand, which
 * keep overDrag and translationY equal. On release, animateBack eases both to zero and clears
 * isDragging. While isDragging is set, the view intercepts every touch. lastY is reset to height
 * after the first layout, on reaching the top and after each spring-back, so a move with no fresh
 * DOWN inside the view gives a negative delta and cannot start a stretch.
 */
package com.fensanix.kegel.views

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.widget.NestedScrollView
import kotlin.math.pow

class ElasticNestedScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NestedScrollView(context, attrs) {
    /**
     * Computed once, on the first drag, from the height at that moment, so later resizes keep the
     * old cap; a height of 1000 gives 500.
     */
    private val maxOverDrag: Float by lazy(LazyThreadSafetyMode.NONE) { height * OVER_DRAG_FACTOR }
    private var lastY = 0f
    private var overDrag = 0f
    private var isDragging = false

    /**
     * Ease-out: at half the time the value is already 1 - 0.5^5 = 0.96875, so most of the return
     * happens early.
     */
    private val slowEndInterpolator = TimeInterpolator { input ->
        1f - (1f - input).pow(5)
    }

    /**
     * Reaching the top resets lastY, so a stale touch position cannot turn into a large downward
     * delta.
     */
    private val onScrollChangeListener = NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        if (scrollY == INITIAL_SCROLL_Y) {
            invalidateLastY()
        }
    }

    init {
        // Invalidate last y position on view's layout.
        if (!isLaidOut || isLayoutRequested) {
            // Before layout the height is still zero; the listener removes itself, so the reset
            // runs once, after the first layout.
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    v.removeOnLayoutChangeListener(this)
                    invalidateLastY()
                }
            })
        } else {
            invalidateLastY()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setOnScrollChangeListener(onScrollChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The cast picks NestedScrollView's overload, since a bare null would also match View's.
        setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // During a stretch every touch is kept from the children.
        return isDragging || super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastY = ev.y
            // A release or cancel with a stretch showing is consumed here and never reaches
            // NestedScrollView.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (overDrag > 0f) {
                animateBack()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val delta = ev.y - lastY
                lastY = ev.y

                if (scrollY == INITIAL_SCROLL_Y) {
                    // Downward moves stretch, and upward moves first undo the stretch before
                    // normal scrolling resumes.
                    if (delta > 0f) {
                        applyRubberBand(delta)
                        return true
                    } else if (delta < 0f && overDrag > 0f) {
                        reduceRubberBand(-delta)
                        return true
                    }
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun invalidateLastY() {
        lastY = height.toFloat()
    }

    private fun applyRubberBand(delta: Float) {
        // Resistance grows with the stretch: with a cap of 500, overDrag 250 and delta 10 add 10 ×
        // 0.5 × 0.6 = 3 pixels.
        val damping = 1f - (overDrag / maxOverDrag)
        overDrag += delta * damping * OVER_DRAG_RESISTANCE
        overDrag = overDrag.coerceAtMost(maxOverDrag)

        translationY = overDrag

        isDragging = true
    }

    private fun reduceRubberBand(delta: Float) {
        // Unlike the pull, the push back is undamped, so the band shrinks pixel for pixel.
        overDrag -= delta
        if (overDrag <= 0f) {
            overDrag = 0f
            isDragging = false
        }
        translationY = overDrag
    }

    private fun animateBack() {
        animateRubberBandReturn(
            from = overDrag,
            onUpdate = { value ->
                overDrag = value
                translationY = value
            },
            onEnd = {
                invalidateLastY()
                overDrag = 0f
                isDragging = false
            }
        )
    }

    private fun animateRubberBandReturn(
        from: Float,
        onUpdate: (Float) -> Unit,
        onEnd: () -> Unit,
    ) {
        ValueAnimator.ofFloat(from, 0f).apply {
            duration = RETURN_ANIMATION_DURATION
            interpolator = slowEndInterpolator
            addUpdateListener { animation ->
                val offset = animation.animatedValue as Float
                onUpdate(offset)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) = onEnd()
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit
            })
        }.start()
    }
}

private const val OVER_DRAG_FACTOR = 0.5f

private const val OVER_DRAG_RESISTANCE = 0.6f

private const val RETURN_ANIMATION_DURATION = 600L

private const val INITIAL_SCROLL_Y = 0
