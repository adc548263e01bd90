package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.fensanix.kegel.framework.util.getScreenWidth
import com.google.android.material.tabs.TabLayout

/**
 * WorkoutTabLayout custom class for the workout tabs.
 */
class WorkoutTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TabLayout(context, attrs, defStyle) {

    /**
     *  Pads the tab strip so the first and the last tab can be centered on the screen
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Padding is recomputed only when this view's bounds change.
        if (changed) {
            val screenWidth = getScreenWidth(context)
            // The first child of TabLayout is the strip holding the tab views.
            val slidingTabIndicator = getChildAt(0) as ViewGroup
            if (slidingTabIndicator.childCount > 0) {
                // Half the space left beside the first tab. For example, screen 1080, tab 200 and
                // margins 20 and 20 give (1080 - 200 - 40) / 2 = 420, so that tab can scroll to
                // the screen centre.
                val startPadding =
                    (screenWidth - slidingTabIndicator.getChildAt(0).width - ((layoutParams as? MarginLayoutParams)?.marginStart
                        ?: 0) - ((layoutParams as? MarginLayoutParams)?.marginEnd
                        ?: 0)) / 2
                val endPadding =
                    (screenWidth - slidingTabIndicator.getChildAt(tabCount - 1).width - ((layoutParams as? MarginLayoutParams)?.marginStart
                        ?: 0) - ((layoutParams as? MarginLayoutParams)?.marginEnd
                        ?: 0)) / 2
                getChildAt(0).setPaddingRelative(startPadding, 0, endPadding, 0)
            }
        }
    }

    // All touch events are consumed, so the tabs don't react to taps or swipes
    override fun onInterceptTouchEvent(ev: MotionEvent?) = true

    override fun onTouchEvent(ev: MotionEvent?) = true
}
