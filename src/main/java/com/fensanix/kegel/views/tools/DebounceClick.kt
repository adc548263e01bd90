/*
 * Adds a View extension that sets a click listener which drops clicks arriving within the delay of
 * the last accepted one.
 */
package com.fensanix.kegel.views.tools

import android.view.View

object DebounceClick {
    /**
     * One value is shared by every view using clickWithDebounce, so a click on one view also
     * blocks clicks on the others.
     */
    private var previousClickTime = 0L

    fun View.clickWithDebounce(delayMillis: Long = 300, action: (View) -> Unit) {
        setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - previousClickTime > delayMillis) {
                previousClickTime = currentTime
                action(this)
            }
        }
    }
}
