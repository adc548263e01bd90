/*
 * Turns touches on a full-screen overlay into story navigation commands for an EventListener. On
 * ACTION_DOWN, dispatchTouchEvent decides whether the whole gesture belongs to this view or to its
 * children, and it keeps that choice until the next down. Handled gestures go through
 * handleMotionEvent and then handle. A down pauses the listener. On up or cancel, a press held at
 * least LONG_EVENT_TIME ms resumes the listener, and a shorter tap calls prev or next depending on
 * which half of the width it landed on, through a debounced action. setCanHandle can switch all
 * handling off.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.debounceClick
import com.fensanix.kegel.extensions.getCurrentTime
import com.fensanix.kegel.extensions.getSystemNavBarHeight
import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.framework.util.getScreenHeight

/**
 * Presses that last at least this many milliseconds between down and up count as a hold rather
 * than a tap.
 */
private const val LONG_EVENT_TIME = 300L

class StoryEventsViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    sealed class Area {
        object Left: Area()
        object Right: Area()
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * Tap actions are wrapped in the lambda built by debounceClick(50), and that lambda only runs
     * the block it receives.
     */
    private val actionTouch: ((() -> Unit) -> Unit) = debounceClick(50) {
        it.invoke()
    }

    private var isCanHandle = true
    private var noHandleTouchPair: Pair<Float, Float> = Pair(0F, 0F)
    fun setCanHandle(enabled: Boolean) {
        this.isCanHandle = enabled
    }

    fun setNotHandleCoordinates(coordinates: Pair<Float?, Float?>) {
        this.noHandleTouchPair = Pair(coordinates.first.orZero(), coordinates.second.orZero())
    }

    /**
     * Lower edge of the handled area in pixels: the screen height minus the navigation bar height
     * minus space16. A down with a larger y is left to the children. The value is computed once,
     * on first use.
     */
    private val bottomNotHandledZoneHeight: Float by lazy(LazyThreadSafetyMode.NONE) {
        getScreenHeight(context) - getSystemNavBarHeight() - resources.getDimension(R.dimen.space16)
    }

    private val halfOfScreenWidth by lazy { width / 2 }

    private var actionDownTime = 0L
    private var actionUpTime = 0L
    private var isGestureInHandledArea = false

    private var eventListener: EventListener? = null
    /**
     * Every handled event sets this to false and nothing here sets it back to true, so it shows
     * whether the handled area was touched since it was last set from outside.
     */
    var inactivity = true

    fun setActionListener(listener: EventListener?) {
        eventListener = listener
    }

    /**
     * This view never intercepts, so children get events unless dispatchTouchEvent consumes them
     * first.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean = false

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        val x = event?.x.orZero()
        val y = event?.y.orZero()
        // Gestures starting below the bottom zone or inside the excluded top-left area go to the children
        if (event?.action == MotionEvent.ACTION_DOWN)
            isGestureInHandledArea = !(y > bottomNotHandledZoneHeight || (x <= noHandleTouchPair.first && y <= noHandleTouchPair.second))
        if (!isGestureInHandledArea)
            return super.dispatchTouchEvent(event)
        // With handling off, returning false for a gesture in the handled area means neither this
        // view nor its children receive it.
        if (isCanHandle) {
            event?.let { handleMotionEvent(it) }
            return true
        } else {
            return false
        }
    }

    private fun handleMotionEvent(event: MotionEvent) {
        inactivity = false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                eventListener?.pause()
                actionDownTime = getCurrentTime()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                actionUpTime = getCurrentTime()
                handle(event)
            }
        }
    }

    private fun handle(event: MotionEvent){
        when {
            // Example: a down at 1000 and an up at 1200 is a 200 ms tap and pages. An up at 1400
            // is a hold, and resume gets the time since the down, read again at this point.
            actionUpTime - actionDownTime >= LONG_EVENT_TIME -> eventListener?.resume(getCurrentTime() - actionDownTime)
            else -> when (calculateArea(event.x)) {
                is Area.Left -> actionTouch { eventListener?.prev() }
                is Area.Right -> actionTouch { eventListener?.next(isFromUser = true) }
            }
        }
    }

    /**
     * A tap exactly on the midpoint counts as Right.
     */
    private fun calculateArea(x: Float): Area = if (x < halfOfScreenWidth) Area.Left else Area.Right
}
