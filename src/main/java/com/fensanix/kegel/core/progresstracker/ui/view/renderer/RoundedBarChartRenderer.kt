/*
 * Chart renderer whose drawBar draws a rounded rectangle instead of a plain one, leaving the rest
 * of BarChartRenderer's work as it is.
 */
package com.fensanix.kegel.core.progresstracker.ui.view.renderer

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * Bar renderer that draws each bar with rounded corners; the radius is half the bar's width, capped
 * by its height.
 */
class RoundedBarChartRenderer(
    chart: BarDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler,
) : BarChartRenderer(chart, animator, viewPortHandler) {

    override fun drawBar(c: Canvas, bar: RectF, paint: Paint) {
        // The radius is half of the bar's smaller side. A bar 20 px wide and 100 px tall gets
        // radius 10, for fully round ends, and a bar 20 px wide and 6 px tall gets radius 3, so
        // opposite corners never overlap.
        val radius = minOf(bar.width() / 2f, bar.height() / 2f)
        c.drawRoundRect(bar, radius, radius, paint)
    }
}
