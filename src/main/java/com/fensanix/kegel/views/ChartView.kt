/*
 * Draws a light grey rectangle with a blue two-pixel border, with both drawn into mContentRect.
 * The rectangle keeps fixed insets from the view's edges. When the size changes, setChartDimens
 * measures the current insets against the old chart size, stores the new size, and hands those
 * insets to restrainViewPort to rebuild the rectangle. onDraw then paints the fill and the border
 * if their flags allow.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class ChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    protected var mContentRect = RectF()
    protected var mDrawGridBackground = true
    protected var mDrawBorders = true
    protected var mChartHeight = 0F
    protected var mChartWidth = 0F
    protected var mGridBackgroundPaint: Paint? = null
    protected var mBorderPaint: Paint? = null

    init {
        mGridBackgroundPaint = Paint().apply {
            style = Paint.Style.FILL
        }.also {
            it.color = Color.rgb(240, 240, 240) // light grey
        }

        mBorderPaint = Paint().apply {
            style = Paint.Style.STROKE
        }.also {
            it.color = Color.BLUE
            it.strokeWidth = 2f
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        setChartDimens(w.toFloat(), h.toFloat())
    }

    fun setChartDimens(width: Float, height: Float) {
        // The insets must be read before mChartWidth and mChartHeight change: with rect (10, 20,
        // 490, 280) in 500 x 300 they are 10, 20, 10, 20, and a resize to 600 x 400 yields (10,
        // 20, 590, 380). At first every value is 0, so the rect simply fills the view.
        val offsetLeft = mContentRect.left
        val offsetTop = mContentRect.top
        val offsetRight = mChartWidth - mContentRect.right
        val offsetBottom = mChartHeight - mContentRect.bottom

        // Recalculate the chart rect
        mChartHeight = height
        mChartWidth = width
        restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom)
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGridBackground(canvas)
    }

    protected fun drawGridBackground(c: Canvas) {
        if (mDrawGridBackground) {
            // Both paints are assigned in init, so the non-null assertions hold here.
            c.drawRect(mContentRect, mGridBackgroundPaint!!)
        }
        if (mDrawBorders) {
            // The border is drawn after the fill so that it stays visible on top of it.
            c.drawRect(mContentRect, mBorderPaint!!)
        }
    }

    fun restrainViewPort(
        offsetLeft: Float,
        offsetTop: Float,
        offsetRight: Float,
        offsetBottom: Float
    ){
        // Right and bottom are measured back from the current chart size, so the same insets stay
        // in place for any width and height.
        mContentRect.set(
            offsetLeft,
            offsetTop,
            mChartWidth - offsetRight,
            (mChartHeight - offsetBottom)
        )
    }
}
