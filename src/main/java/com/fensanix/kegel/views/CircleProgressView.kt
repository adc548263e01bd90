/*
 * Draws a 270-degree ring gauge as a background arc with a fill arc over it, whose sweep is
 * progress divided by a divider. Each onDraw recomputes the oval from the current size, then draws
 * the background arc, then the fill arc, both starting at 135 degrees. The color and width setters
 * rebuild the affected Paint from the stored fields, while setProgress stores the value and
 * invalidates.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.fensanix.kegel.R

class CircleProgressView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    val defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr), CircleProgress {
    /**
     * Progress in the same units as percentageDivider; a value of 0 also makes the draw methods
     * reset their paint colors.
     */
    private var currentPercentage = 0

    /**
     * Copied from the companion's shared default at construction, so a later change to that
     * default does not reach this view.
     */
    private var percentageDivider: Double = PERCENTAGE_DIVIDER

    private val ovalSpace = RectF()
    private var backgroundArcPaint: Paint
    private var fillArcPaint: Paint

    var backgroundArcColor = resources.getColor(R.color.slate_grey, null)

    private var foregroundArcColor = resources.getColor(R.color.orange_red, null)

    private var progressWidth = resources.getDimension(R.dimen.kegel_progress_view_width)

    /**
     * Padding is zeroed because setSpace sizes the oval from width and height and never reads
     * padding.
     */
    init {
        setPadding(0, 0, 0, 0)
        backgroundArcPaint = initBackgroundArcPaint()
        fillArcPaint = initFillArcPaint()
    }

    private fun initBackgroundArcPaint(): Paint {
        return Paint().apply {
            this.style = Paint.Style.STROKE
            this.isAntiAlias = true
            this.color = backgroundArcColor
            this.strokeWidth = progressWidth
            this.strokeCap = Paint.Cap.ROUND
        }
    }

    private fun initFillArcPaint(): Paint {
        return Paint().apply {
            this.style = Paint.Style.STROKE
            this.isAntiAlias = true
            this.color = foregroundArcColor
            this.strokeWidth = progressWidth
            this.strokeCap = Paint.Cap.ROUND
        }
    }

    override fun onDraw(canvas: Canvas) {
        setSpace()
        drawBackgroundArc(canvas)
        drawInnerArc(canvas)
    }

    /**
     * Example: width 200 and progressWidth 10 give a center of 100 and a radius of 100 - 20 = 80,
     * so the oval spans 20..180 around the vertical center.
     */
    private fun setSpace() {
        val centerX = (width / 2).toFloat()
        val centerY = (height / 2).toFloat()
        val radiusXY = (width / 2).toFloat() - (progressWidth * 2)
        ovalSpace[centerX - radiusXY, centerY - radiusXY, centerX + radiusXY] = centerY + radiusXY
    }

    private fun drawBackgroundArc(canvas: Canvas) {
        if (currentPercentage == 0) backgroundArcPaint.color = backgroundArcColor
        canvas.drawArc(ovalSpace, 135f, ARC_FULL_ROTATION_DEGREE.toFloat(), false, backgroundArcPaint)
    }

    private fun drawInnerArc(canvas: Canvas) {
        if (currentPercentage == 0) {
            fillArcPaint.color = resources.getColor(R.color.orange_red, null)
        } else if (fillArcPaint.color != foregroundArcColor) {
            fillArcPaint.color = foregroundArcColor
        }

        // With divider 100, progress 50 sweeps 270 × 0.5 = 135 degrees. Angles run clockwise from
        // three o'clock, so a full sweep from 135 ends at 45 and leaves the bottom quarter open.
        val percentageToFill = getCurrentPercentageToFill()
        canvas.drawArc(ovalSpace, 135f, percentageToFill, false, fillArcPaint)
    }

    private fun getCurrentPercentageToFill(): Float {
        return (ARC_FULL_ROTATION_DEGREE * (currentPercentage / percentageDivider)).toFloat()
    }

    /**
     * Takes a resource id, whereas setForegroundProgressCalculatedColor takes a resolved color
     * int. None of the setters invalidate, so their changes show on the next draw.
     */
    override fun setBackgroundProgressColor(colorInt: Int) {
        backgroundArcColor = resources.getColor(colorInt, null)
        backgroundArcPaint = initBackgroundArcPaint()
    }

    override fun setForegroundProgressColor(colorInt: Int) {
        foregroundArcColor = resources.getColor(colorInt, null)
        fillArcPaint = initFillArcPaint()
    }

    override fun setForegroundProgressCalculatedColor(colorInt: Int) {
        foregroundArcColor = colorInt
        fillArcPaint = initFillArcPaint()
    }

    override fun setProgress(currentPercentage: Int) {
        this.currentPercentage = currentPercentage
        invalidate()
    }

    override fun setProgressWidth(progressWidthDimension: Float) {
        progressWidth = progressWidthDimension
        backgroundArcPaint = initBackgroundArcPaint()
        fillArcPaint = initFillArcPaint()
    }

    override fun setMaxProgress(maxPercentage: Double) {
        // The divider is held per instance, so it applies to this view only.
        percentageDivider = maxPercentage
    }

    companion object {
        const val ARC_FULL_ROTATION_DEGREE = 270
        var PERCENTAGE_DIVIDER: Double = 100.0
    }

}
