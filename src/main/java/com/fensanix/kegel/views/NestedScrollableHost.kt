/*
 * Sits between a ViewPager2 and a single scrollable child so that drags along the pager's axis go
 * to the child while it can still scroll that way, and to the pager otherwise. On each intercepted
 * event it finds the nearest ViewPager2 ancestor and records the touch-down point. On moves past
 * touch slop, it switches whether ancestors may intercept. Only the first child is checked.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

class NestedScrollableHost : LinearLayout {

    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        isNestedScrollingEnabled = true
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        isNestedScrollingEnabled = true
    }

    private var initialX = 0f
    private var initialY = 0f
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private fun getParentViewPager(): ViewPager2? {
        var v: View? = parent as? View
        while (v != null && v !is ViewPager2) {
            v = v.parent as? View
        }
        return v as? ViewPager2
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    private fun canChildScroll(orientation: Int, delta: Float): Boolean {
        // delta is how far the finger moved, and content scrolls opposite to it, so a drag of -40
        // px gives direction 1 and asks whether the child can scroll further toward its end.
        val direction = -delta.sign.toInt()
        return when (orientation) {
            // 0 and 1 match the horizontal and vertical orientation constants; a missing child
            // counts as not scrollable.
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // The host never intercepts for itself; it only changes whether its ancestors may.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        // Without a ViewPager2 ancestor nothing changes, and the search up the parents repeats on
        // every event.
        val orientation = getParentViewPager()?.orientation ?: return

        // Early return if child can't scroll in same direction as parent
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            initialX = e.x
            initialY = e.y
            // Claims the gesture at touch-down so the pager cannot take it before a move shows
            // which way it goes.
            parent.requestDisallowInterceptTouchEvent(true)

        } else if (e.action == MotionEvent.ACTION_MOVE) {

            val dx = e.x - initialX
            val dy = e.y - initialY
            val isVpHorizontal = orientation == RecyclerView.HORIZONTAL

            // movement along the pager's axis counts at half weight
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) .5f else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else .5f

            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // With a horizontal pager and a slop of 16, dx 30 and dy 20 give scaledDx 15 and
                // scaledDy 20, so the drag counts as perpendicular; a horizontal drag must be more
                // than twice the vertical one to count as parallel.
                if (isVpHorizontal == (scaledDy > scaledDx)) {
                    // Gesture is perpendicular, allow all parents to intercept
                    parent.requestDisallowInterceptTouchEvent(false)
                } else {
                    // Gesture is parallel, query child if movement in that direction is possible
                    if (canChildScroll(orientation, if (isVpHorizontal) dx else dy)) {
                        // Child can scroll, disallow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else {
                        // Child cannot scroll, allow all parents to intercept
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }
    }

}
