/*
 * Extension helpers for Android views. They read system bar heights from root window insets,
 * configure a BlurView, run a one-shot global layout callback, throttle clicks and slider changes
 * by time, run alpha fade and show/hide animations, set visibility, scroll a NestedScrollView to
 * reveal a child, clip a progress bar to a rounded outline, clear Glide loads and set margins.
 * Each throttling helper keeps its last accepted timestamp in its own closure, so the state
 * belongs to that one call rather than being shared per view. The animation helpers return their
 * ViewPropertyAnimator so callers can chain or cancel it.
 */
package com.fensanix.kegel.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.graphics.Outline
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import androidx.annotation.StringRes
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import com.bumptech.glide.Glide
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.Slider
import eightbitlab.com.blurview.BlurView

/**
 * When the view has no root insets yet, for example before it is attached, the null bottom is
 * handed to orZero instead of failing.
 */
fun View.getSystemNavBarHeight(): Int =
    getRootInsets(WindowInsetsCompat.Type.navigationBars())?.bottom.orZero()

fun View.getSystemStatusBarHeight(): Int =
    getRootInsets(WindowInsetsCompat.Type.statusBars())?.top.orZero()

/**
 * ViewCompat.getRootWindowInsets returns null while the view is detached, so callers get null
 * rather than empty insets.
 */
fun View.getRootInsets(type: Int): Insets? {
    return ViewCompat.getRootWindowInsets(this)?.getInsets(type)
}

/**
 * Radius 10 with auto update redraws the blur as content under the view changes. withoutBlur still
 * binds to root but turns blurring off.
 */
fun BlurView.withBlur(root: ViewGroup) {
    setupWith(root)
        .setBlurRadius(10f)
        .setBlurAutoUpdate(true)
}

fun BlurView.withoutBlur(root: ViewGroup) {
    setupWith(root)
        .setBlurEnabled(false)
        .setBlurRadius(1f)
}

/**
 * Runs action on the next global layout pass and then unregisters itself. The observer is captured
 * first because a view's ViewTreeObserver can be replaced when it attaches to a window, which
 * leaves the original one dead.
 */
fun <T : View> T.doOnGlobalLayout(action: (view: T) -> Unit) {
    val oldViewTreeObserver = viewTreeObserver
    oldViewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            action(this@doOnGlobalLayout)
            val viewTreeObserver = this@doOnGlobalLayout.viewTreeObserver
            disposeOnGlobalLayoutListener(oldViewTreeObserver, viewTreeObserver, this)
        }
    })
}

// Removes the listener from the original observer while it is alive, otherwise from the current one.
private fun disposeOnGlobalLayoutListener(
    oldViewTreeObserver: ViewTreeObserver,
    viewTreeObserver: ViewTreeObserver,
    listener: ViewTreeObserver.OnGlobalLayoutListener
) {
    if (oldViewTreeObserver.isAlive) {
        oldViewTreeObserver.removeOnGlobalLayoutListener(listener)
    } else {
        viewTreeObserver.removeOnGlobalLayoutListener(listener)
    }
}

/**
 * Returns a wrapper that drops calls arriving within delayMillis of the last accepted one, and
 * each returned function throttles on its own. Example with 300 ms: calls at 1000, 1200 and 1350
 * run only at 1000 and 1350, since 1350 − 1000 = 350 > 300. The comparison is strict, so a call
 * exactly 300 ms later is dropped.
 */
inline fun <T> debounceClick(delayMillis: Long = 300L, crossinline action: (v: T) -> Unit): (v: T) -> Unit {
    var lastClickTime = 0L

    return { v ->
        val currentTime = System.currentTimeMillis()
        if ((currentTime - lastClickTime) > delayMillis) {
            lastClickTime = currentTime
            action(v)
        }
    }
}

/**
 * Uses the same throttle as debounceClick but installs it as the view's click listener, replacing
 * any earlier one. The action runs with the view as receiver.
 */
fun View.setDebounceClick(delayMillis: Long = 300L, action: View.() -> Unit) {
    var lastClickTime = 0L

    onClick {
        val currentTime = System.currentTimeMillis()
        if ((currentTime - lastClickTime) > delayMillis) {
            lastClickTime = currentTime
            action(this)
        }
    }
}

/**
 * Only changes with fromUser true can reach action, so programmatic value changes never do. A
 * change within delayMillis of the last delivered one is skipped, even when it is the last change
 * of a drag.
 */
fun Slider.addOnChangeListenerDebounce(
    delayMillis: Long = 100L,
    action: (value: Float) -> Unit,
) {
    var lastClickTime = 0L

    addOnChangeListener { _, value, fromUser ->
        val currentTime = System.currentTimeMillis()
        if (fromUser && (currentTime - lastClickTime) > delayMillis) {
            lastClickTime = currentTime
            action(value)
        }
    }
}

fun View.getString(@StringRes resId: Int, vararg formatArgs: Any): String {
    return context.getString(resId, *formatArgs)
}

/**
 * The fade starts at once. withEndAction runs only when the animation ends normally, so on cancel
 * neither the alpha reset nor doOnComplete happens.
 */
fun View.fadeOutAnimation(
    duration: Long = 300L,
    interpolator: TimeInterpolator = LinearInterpolator(),
    doOnComplete: ((view: View) -> Unit)? = null
): ViewPropertyAnimator {
    return animate()
        .alpha(ALPHA_ZERO)
        .setDuration(duration)
        .setInterpolator(interpolator)
        .withEndAction {
            alpha = ALPHA_ZERO
            doOnComplete?.invoke(this)
        }.apply { start() }
}

/**
 * The start action first sets alpha to 0, so the fade always begins from fully transparent even if
 * the view was partly visible.
 */
fun View.fadeInAnimation(
    duration: Long = 300L,
    interpolator: TimeInterpolator = LinearInterpolator(),
    doOnStart: ((view: View) -> Unit)? = null,
    doOnComplete: ((view: View) -> Unit)? = null
): ViewPropertyAnimator {
    return animate()
        .alpha(ALPHA_FULL)
        .setDuration(duration)
        .setInterpolator(interpolator)
        .withStartAction {
            alpha = ALPHA_ZERO
            doOnStart?.invoke(this)
        }
        .withEndAction {
            alpha = ALPHA_FULL
            doOnComplete?.invoke(this)
        }.apply { start() }
}

fun View.onClick(action: (view: View) -> Unit) {
    setOnClickListener { view ->
        action(view)
    }
}

/**
 * performClick runs for every MotionEvent delivered, not only on release. The returned intercept
 * value tells the framework whether the event was consumed.
 */
fun View.onTouch(
    intercept: Boolean = false,
    action: ((event: MotionEvent) -> Unit)? = null
) {
    setOnTouchListener { _, me ->
        performClick()
        action?.invoke(me)
        intercept
    }
}

/**
 * Only acts on an INVISIBLE or GONE view: it sets alpha 0, makes the view VISIBLE and fades it to
 * 1. setListener(null) clears a listener such as the one from hideSmoothWhenVisible, which would
 * otherwise hide the view again when the animation ends.
 */
fun View.animateSmoothWhenInvisibleOrGone(
    duration: Long = DEFAULT_SMOOTH_ANIMATION_DURATION
): ViewPropertyAnimator? {
    if (visibility != View.VISIBLE) {
        alpha = 0f
        visibility = View.VISIBLE

        return animate()
            .alpha(1f)
            .setDuration(duration)
            .setListener(null)
    }

    return null
}

/**
 * After fading to 0 the view is set INVISIBLE and alpha goes back to 1, so a later show() displays
 * it at full opacity.
 */
fun View.hideSmoothWhenVisible(duration: Long = DEFAULT_SMOOTH_ANIMATION_DURATION): ViewPropertyAnimator? {
    if (visibility == View.INVISIBLE || visibility == View.GONE) return null

    return animate()
        .alpha(0f)
        .setDuration(duration)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                visibility = View.INVISIBLE
                alpha = 1f
            }
        })
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

/**
 * Maps the target's rect into this scroll view's content coordinates, widens it by the margins and
 * compares it with the visible window [scrollY, scrollY + height]. If the top is above the window
 * it scrolls up by the negative difference; otherwise, if the bottom is below, it scrolls down.
 * Example: scrollY 500, height 800, bottom 1400, margin 16 gives 1416 − 1300 = 116 px down.
 */
fun NestedScrollView.scrollToView(targetView: View, topMargin: Int, bottomMargin: Int) {
    val scrollBounds = Rect()
    targetView.getDrawingRect(scrollBounds)
    offsetDescendantRectToMyCoords(targetView, scrollBounds)

    val targetTop = scrollBounds.top - topMargin
    val targetBottom = scrollBounds.bottom + bottomMargin

    val scrollViewTop = scrollY
    val scrollViewBottom = scrollViewTop + height

    when {
        targetTop < scrollViewTop -> {
            smoothScrollBy(0, targetTop - scrollViewTop)
        }

        targetBottom > scrollViewBottom -> {
            val scrollDelta = targetBottom - scrollViewBottom
            smoothScrollBy(0, scrollDelta)
        }
    }
}

/**
 * With no radius the corners are fully rounded at half the height, so 8 px tall gives radius 4.
 * getOutline reads the size each time it is asked, so the shape follows resizes. clipToOutline
 * makes the drawing follow that shape.
 */
fun LinearProgressIndicator.setRadiusOutlineProvider(
    radius: Float? = null
) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(
                /* left = */ 0,
                /* top = */ 0,
                /* right = */ view.width,
                /* bottom = */ view.height,
                /* radius = */ radius ?: (view.height / 2).toFloat()
            )
        }
    }
    clipToOutline = true
}

/**
 * Cancels any Glide request aimed at this view and clears what it shows.
 */
fun View.clearGlide() {
    Glide
        .with(this)
        .clear(this)
}

private const val DEFAULT_SMOOTH_ANIMATION_DURATION = 200L

private const val ALPHA_FULL = 1.0f
private const val ALPHA_ZERO = 0.0f

/**
 * Sets the given margins in px; a null margin keeps its current value. Does nothing when the view's
 * layout params have no margins.
 */
fun View.margin(
    leftMargin: Int? = null,
    topMargin: Int? = null,
    rightMargin: Int? = null,
    bottomMargin: Int? = null
) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    leftMargin?.let { params.leftMargin = it }
    topMargin?.let { params.topMargin = it }
    rightMargin?.let { params.rightMargin = it }
    bottomMargin?.let { params.bottomMargin = it }
    // Assigning layoutParams requests a new layout, so the changed margins take effect.
    layoutParams = params
}
