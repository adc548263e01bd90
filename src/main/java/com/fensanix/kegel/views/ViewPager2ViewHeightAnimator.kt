/*
 * Resizes a ViewPager2 to the natural height of its current page. The viewPager2 setter moves the
 * page-change callback from the old pager to the new one, and each selected page triggers
 * recalculate. recalculate finds the page view through the pager's inner RecyclerView and measures
 * it at its current width with unconstrained height. It writes that height to the pager's layout
 * params, either at once when force is set or on the page's next global layout. pageHeightListener
 * hears each actual height change, and clear detaches both the listener and the pager.
 */
package com.fensanix.kegel.views

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.children
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class ViewPager2ViewHeightAnimator {
    var pageHeightListener: ((Int) -> Unit)? = null
    var viewPager2: ViewPager2? = null
        set(value) {
            // Assigning the same pager again is a no-op, so its callback is never registered
            // twice.
            if (field == value) return
            field?.unregisterOnPageChangeCallback(onPageChangeCallback)
            field = value
            value?.registerOnPageChangeCallback(onPageChangeCallback)
        }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Selection calls recalculate with force false, so the resize waits for the next layout
        // pass of the page view.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            recalculate(position)
        }
    }

    /**
     * Depends on the pager's first child being a RecyclerView with a LinearLayoutManager;
     * otherwise this is null.
     */
    private val layoutManager get() = (viewPager2?.getChildAt(0) as? RecyclerView)?.layoutManager as? LinearLayoutManager

    fun recalculate(position: Int = 0, positionOffset: Float = 0f, force: Boolean = false): LinearLayoutManager? {
        // Returns null without a layout manager, and returns the manager without resizing when the
        // page view is not laid out yet.
        val layoutManager = layoutManager ?: return null
        val currentView = layoutManager.findViewByPosition(position) ?: return layoutManager
        layoutManager.findViewByPosition(position + 1)
        val onGlobalLayoutCallback = {
            viewPager2?.let { viewPager2 ->
                val measuredViewHeightFor = getMeasuredViewHeightFor(currentView)
                viewPager2.updateLayoutParams<ViewGroup.LayoutParams> {
                    // The listener fires only on a real change: if the pager is already 600 px
                    // high and the page measures 600, neither the listener nor the height is
                    // touched.
                    if (this.height != measuredViewHeightFor) {
                        this@ViewPager2ViewHeightAnimator.pageHeightListener?.invoke(measuredViewHeightFor)
                        height = measuredViewHeightFor
                    }
                }
                // The page view gets nested scrolling turned on, while the pager's internal
                // RecyclerView gets it turned off.
                currentView.isNestedScrollingEnabled = true
                viewPager2.invalidate()
                this.viewPager2?.children
                    ?.firstOrNull { it is RecyclerView }
                    ?.also { (it as RecyclerView).isNestedScrollingEnabled = false }

                viewPager2
            }
        }
        if (force) {
            onGlobalLayoutCallback()
        } else {
            currentView.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing itself first makes the listener run once, not on every later
                        // layout.
                        currentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        onGlobalLayoutCallback()
                    }
                }
            )
        }
        return layoutManager
    }

    fun clear() {
        pageHeightListener = null
        // Goes through the setter, so the callback is unregistered from the old pager.
        viewPager2 = null
    }

    private fun getMeasuredViewHeightFor(view: View): Int {
        // EXACTLY at the current width with UNSPECIFIED height gives the height the page wants at
        // that width, for example its full content height at a width of 1080.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        return view.measuredHeight
    }
}
