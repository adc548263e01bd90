/*
 * Fixes the button's width to whatever the first measure pass produces, and re-measures later
 * passes with that width forced as EXACTLY. This keeps the width stable when text or icon changes.
 * `resetFixedWidth` clears the stored width and requests layout, so the next pass captures a new
 * one.
 */
package com.fensanix.kegel.views.button

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.button.MaterialButton

open class FixedWidthButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialButton(context, attrs, defStyleAttr) {

    private var fixedWidth: Int = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Zero means "not captured yet". If the first pass itself measures 0 wide, nothing is
        // locked and later passes keep measuring freely.
        if (fixedWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            fixedWidth = measuredWidth
        } else {
            val fixedWidthSpec = View.MeasureSpec.makeMeasureSpec(fixedWidth, View.MeasureSpec.EXACTLY)
            super.onMeasure(fixedWidthSpec, heightMeasureSpec)
        }
    }

    fun resetFixedWidth() {
        // Clearing alone would do nothing until the next layout pass; `requestLayout` forces that
        // pass.
        fixedWidth = 0
        requestLayout()
    }

}
