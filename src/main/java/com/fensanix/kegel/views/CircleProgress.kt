/*
 * Declares the setters that a circular progress view provides: maximum and current progress, ring
 * width, and colours.
 */
package com.fensanix.kegel.views

import androidx.annotation.ColorInt

interface CircleProgress {
    fun setMaxProgress(progress: Double)
    fun setProgress(progress: Int)
    fun setProgressWidth(width: Float)
    fun setForegroundProgressColor(color: Int)
    fun setForegroundProgressCalculatedColor(@ColorInt color: Int)
    fun setBackgroundProgressColor(color: Int)
}
