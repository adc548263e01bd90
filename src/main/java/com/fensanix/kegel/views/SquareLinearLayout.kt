/*
 * Sizes a LinearLayout as a square: children are measured with the width spec in both directions,
 * and the side is the smaller of the width and height spec sizes. For example, specs of 400 and
 * 300 give 300 × 300.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

class SquareLinearLayout @JvmOverloads constructor(
        context: Context, attrSet: AttributeSet? = null,
        defStyle: Int = 0
) : LinearLayout(context, attrSet, defStyle) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        var size = MeasureSpec.getSize(widthMeasureSpec)
        val maxSize = MeasureSpec.getSize(heightMeasureSpec)
        if (size > maxSize) {
            size = maxSize;
        }
        setMeasuredDimension(size, size)
    }
}
