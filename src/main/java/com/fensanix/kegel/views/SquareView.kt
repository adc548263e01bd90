/*
 * Measures as a square whose side is the smaller of the width and height spec sizes, e.g. specs of
 * 400 and 300 give 300 × 300, and super is measured against the width spec on both axes.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

class SquareView @JvmOverloads constructor(
        context: Context, attrSet: AttributeSet? = null,
        defStyle: Int = 0
) : View(context, attrSet, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        var size = MeasureSpec.getSize(widthMeasureSpec)
        val maxSize = MeasureSpec.getSize(heightMeasureSpec)
        if (size > maxSize) {
            size = maxSize
        }
        setMeasuredDimension(size, size)
    }
}
