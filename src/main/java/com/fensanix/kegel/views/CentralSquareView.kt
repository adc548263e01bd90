/*
 * Measures the view as a square whose side is the smaller of the offered width and height sizes
 * divided by scaleValue, which comes from the CentralSquareView styleable and defaults to 1.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fensanix.kegel.R
import kotlin.math.min

private const val DEFAULT_SCALE_VALUE = 1F

class CentralSquareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(context, attrs, defStyle) {

    private var scaleValue = DEFAULT_SCALE_VALUE

    init {
        context.obtainStyledAttributes(attrs, R.styleable.CentralSquareView, 0, 0).apply {
            scaleValue = getFloat(R.styleable.CentralSquareView_scaleValue, DEFAULT_SCALE_VALUE)
            recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
        MeasureSpec.getSize(widthMeasureSpec).let { wSize ->
            MeasureSpec.getSize(heightMeasureSpec).let { hSize ->
                (min(wSize, hSize) / scaleValue).toInt().let {
                    setMeasuredDimension(it, it)
                }
            }
        }
    }
}
