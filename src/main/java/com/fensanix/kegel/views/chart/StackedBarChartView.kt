/*
 * Draws two side-by-side stacked bar charts, a left one labelled "you" and a right one labelled
 * "partner", with hour gridlines, value labels and a colour legend on a canvas. setBarData filters
 * the legend, rescales section values to percentages of the tallest bar and requests a redraw.
 * onSizeChanged measures text and fixes the bar columns and the vertical band the bars fill.
 * onDraw then paints the labels, gridlines, legend and stacked sections, all sharing one Paint
 * whose colour and style each step sets just before drawing.
 */
package com.fensanix.kegel.views.chart

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.dpToPx

import kotlin.math.roundToInt

class StackedBarChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Chooses which corners drawRoundRect rounds: the first, the last or every section of a
         * stack.
         */
        enum class RoundCorners {
            Top, Bottom, All
        }
    }

    /**
     * Can be null; it is assigned last in each text paint, so it replaces the bold Typeface.create
     * set earlier in those blocks.
     */
    private val textTypeFace = ResourcesCompat.getFont(context, R.font.roboto_medium)

    /**
     * Shared by bars, gridlines and the legend circles. It is created in init, so the !! uses
     * below rely on the constructor having run.
     */
    private var mBarPaint: Paint? = null
    /**
     * Holds percent-scaled data from mapToPercent, not raw values.
     */
    private var mBarData: List<BarChartData> = emptyList()

    private var viewWidth = 0
    private var viewHeight = 0

    private var center = PointF(0f, 0f)

    /**
     * Left and right x edges of each bar column, set in onSizeChanged and read only while drawing,
     * which comes after layout.
     */
    private lateinit var leftChartPairX: Pair<Float, Float>
    private lateinit var rightChartPairX: Pair<Float, Float>

    /**
     * chartTop and chartBottom are reserved bands above and below the bars; chartHeight is what
     * remains for a 100% bar.
     */
    private var chartTop = 0f
    private var chartBottom = 0f
    private var chartHeight = 0f

    /**
     * Added above and below the header text to size the top band, and used as the gap between a
     * bar's top and its header baseline.
     */
    private val maxHoursTextMargin = 12f.dpToPx()
    private val maxHoursPaint = TextPaint().apply {
        color = context.getColor(R.color.white)
        textSize = resources.getDimension(R.dimen.dp16_)
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        isSubpixelText = false
        typeface = textTypeFace
    }

    private var lineMaxTextWidth = 0f
    private var lineMaxTextHeight = 0f
    /**
     * Right-aligned so labels drawn at x = viewWidth end flush with the view's right edge.
     */
    private val lineHoursPaint = TextPaint().apply {
        color = context.getColor(R.color.white_70)
        textSize = resources.getDimension(R.dimen.dp13)
        isAntiAlias = true
        textAlign = Paint.Align.RIGHT
        isSubpixelText = false
        typeface = textTypeFace
    }

    private var footerTextHeight = 0f
    private val footerTextMargin = 12f.dpToPx()
    private val footerTextPaint = TextPaint().apply {
        color = context.getColor(R.color.white)
        textSize = resources.getDimension(R.dimen.dp13)
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        isSubpixelText = false
        typeface = textTypeFace
    }

    private val legendCircleRadius = 5f.dpToPx()
    private val legendTextMargin = 8f.dpToPx()
    private var legendTextHeight = 0f
    private val legendTextPaint = TextPaint().apply {
        color = context.getColor(R.color.white_70)
        textSize = resources.getDimension(R.dimen.dp13)
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        isAntiAlias = true
        textAlign = Paint.Align.LEFT
        isSubpixelText = false
        typeface = textTypeFace
    }

    /**
     * One-dp and half-dp thicknesses for the gridline rectangles.
     */
    private val dp1 = 1f.dpToPx()
    private val dp05 = 0.5f.dpToPx()

    /**
     * Colour resource paired with label resource, drawn in this order by drawLegend. Only this
     * initializer fills it, so entries removed in setBarData stay removed on later calls.
     */
    private val legendData: MutableList<Pair<Int, Int>> = mutableListOf(
        R.color.orange_red to R.string.work,
        R.color.yellowish_orange to R.string.housework,
        R.color.green to R.string.kids
    )

    init {
        init()
    }

    /**
     * A type stays in the legend only if some bar has a section of that type with a positive
     * value. If no section is positive, the legend is cleared entirely. Zero-value sections are
     * also dropped from the bars by mapToPercent.
     */
    fun setBarData(mBarDataList: List<BarChartData>) {
        val stackedBarList = mBarDataList.flatMap { it.stackedBarChartDataList }.filter { it.value > 0 }
        val sectionTypes = stackedBarList.map { it.barChartDataType }
        if (sectionTypes.isEmpty()) {
            legendData.clear()
        } else {
            if (sectionTypes.count { it == BarChartDataType.WORK } == 0) legendData.removeAll { it.second == R.string.work }
            if (sectionTypes.count { it == BarChartDataType.HOUSEWORK } == 0) legendData.removeAll { it.second == R.string.housework }
            if (sectionTypes.count { it == BarChartDataType.KIDS } == 0) legendData.removeAll { it.second == R.string.kids }
        }
        // onSizeChanged sized the header band from mBarData's hours, so that band is recomputed
        // only on the next size change.
        mBarData = mapToPercent(mBarDataList)
        invalidate()
    }

    /**
     * Must run after layout: Bitmap.createBitmap rejects a zero width or height. The dark
     * background is drawn first so areas the view leaves transparent are not left clear in the
     * image.
     */
    fun getBitmap(): Bitmap {
        val b: Bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
        val c: Canvas = Canvas(b)
        c.drawColor(context.getColor(R.color.dark_bg))
        this.draw(c)
        return b
    }

    private fun init() {
        mBarPaint = Paint()
        mBarPaint!!.isAntiAlias = true
    }

    // Scales every positive section to a percentage of the tallest bar's total
    private fun mapToPercent(barDataList: List<BarChartData>): List<BarChartData> {
        // An empty list yields an empty result. The divisor is the tallest bar's total, so that bar
        // fills 100% and others scale to it. For example, with totals 6 and 3, a section of 2 in
        // the tallest bar becomes 33.3, and the shorter bar's stack tops out at 50.
        val maxBar = barDataList.maxByOrNull { it.stackedBarChartDataList.sumOf { it.value.toDouble() } } ?: return emptyList()
        val barSum = maxBar.stackedBarChartDataList.sumOf { it.value.toDouble() }.toFloat()
        return barDataList.map {
            // Zero and negative sections are removed here so they never occupy a stack slot or
            // take a rounded-corner position.
            val stackedList = it.stackedBarChartDataList.filter { it.value > 0 }
            return@map it.copy(
                stackedBarChartDataList = stackedList.map { stBar ->
                    stBar.copy(value = 100 * (stBar.value / barSum))
                })
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        center.set(w / 2f, h / 2f)
        viewWidth = w
        viewHeight = h

        // Each column is 0.2w wide with a 0.15w gap centred on the view. For example, with w =
        // 1000 the left bar spans 225 to 425 and the right bar 575 to 775.
        leftChartPairX = Pair(center.x - w * 0.2f - w * 0.075f, center.x - w * 0.075f)
        rightChartPairX = Pair(center.x + w * 0.075f, center.x + w * 0.2f + w * 0.075f)

        val maxHoursBarTextBounds = Rect()
        // The tallest hours label is measured to size the top band and the right-hand label
        // column; an empty data list formats null into the string.
        val maxHoursLineText = context.getString(R.string.hours_abbreviation_arg, mBarData.maxOfOrNull { it.hours })
        maxHoursPaint.getTextBounds(maxHoursLineText, 0, maxHoursLineText.length, maxHoursBarTextBounds)
        val maxHoursBarTextHeight = maxHoursBarTextBounds.height().toFloat() + maxHoursTextMargin * 2

        val lineMaxHoursTextBounds = Rect()
        lineHoursPaint.getTextBounds(maxHoursLineText, 0, maxHoursLineText.length, lineMaxHoursTextBounds)
        lineMaxTextWidth = lineMaxHoursTextBounds.width().toFloat()
        lineMaxTextHeight = lineMaxHoursTextBounds.height().toFloat()

        val footerTextBounds = Rect()
        val footerText = context.getString(R.string.you)
        footerTextPaint.getTextBounds(footerText, 0, footerText.length, footerTextBounds)
        footerTextHeight = footerTextBounds.height().toFloat()

        val legendTextBounds = Rect()
        val legendText = context.getString(R.string.work)
        legendTextPaint.getTextBounds(legendText, 0, legendText.length, legendTextBounds)
        legendTextHeight = legendTextBounds.height().toFloat()

        chartTop = maxHoursBarTextHeight
        // The bottom band holds the footer text and the legend row, each with a margin above and
        // below.
        chartBottom = footerTextHeight + footerTextMargin * 2 + legendTextHeight + legendTextMargin * 2
        chartHeight = viewHeight - chartTop - chartBottom
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawVerticalStackedBarChart(canvas)
    }

    private var gapInDp = 0f

    private fun drawVerticalStackedBarChart(canvas: Canvas) {
        // Bars grow upward from the top of the bottom band; in getBitmap this canvas has the
        // view's own height.
        val lastHeight = canvas.height.toFloat()
        gapInDp = gapInDp.dpToPx()
        // Gridlines and legend are drawn before the bars, so bars paint over them.
        drawLinesText(canvas)
        drawLines(canvas)
        drawLegend(canvas)
        // Index 0 goes in the left column; every other index goes in the right column.
        mBarData.forEachIndexed { index, barData ->
            var lastItemHeight = lastHeight - chartBottom
            barData.stackedBarChartDataList.forEachIndexed { idx, item ->
                mBarPaint!!.style = Paint.Style.FILL
                mBarPaint!!.color = item.color
                // Values are percentages of the tallest bar. For example, with chartHeight 600, a
                // section of 33.3 is about 200 px tall, and the tallest stack fills all 600 px.
                val itemHeight = item.value.div(100).times(chartHeight)
                val leftX = if (index == 0) leftChartPairX.first else rightChartPairX.first
                val rightX = if (index == 0) leftChartPairX.second else rightChartPairX.second
                val radius = 20f
                // The bottom section gets rounded bottom corners, or all four if it is alone. The
                // top section gets rounded top corners, and middle sections are plain rectangles.
                // The idx 0 branch is checked first, so a single section never reaches the
                // top-only case.
                when (idx) {
                    0 -> {
                        val rectF = RectF(leftX, lastItemHeight, rightX, lastItemHeight.minus(itemHeight))
                        if (barData.stackedBarChartDataList.size == 1) {
                            drawAllRoundRect(canvas, rectF, mBarPaint!!, radius)
                        } else {
                            drawBottomRoundRect(canvas, rectF, mBarPaint!!, radius)
                        }
                    }
                    barData.stackedBarChartDataList.size - 1 -> {
                        val rectF = RectF(leftX, lastItemHeight, rightX, lastItemHeight.minus(itemHeight))
                        drawTopRoundRect(canvas, rectF, mBarPaint!!, radius)
                    }
                    else -> {
                        canvas.drawRect(leftX, lastItemHeight, rightX, lastItemHeight.minus(itemHeight), mBarPaint!!)
                    }
                }
                drawIcon(canvas, lastItemHeight, itemHeight, item.barChartDataType, index == 0)
                // Moving the baseline up by the section's height, plus the gap, makes the next
                // section stack on top of this one.
                lastItemHeight = lastItemHeight.minus(itemHeight)
                lastItemHeight = lastItemHeight.minus(gapInDp)
            }
            // After the loop, lastItemHeight is the top of the stack, so the header sits just
            // above it. An empty stack puts the header at the chart floor.
            drawHeaderAndFooterText(canvas, barData.hours, lastItemHeight, index == 0)
        }
    }

    private fun drawLinesText(canvas: Canvas) {
        // Labels are drawn only when there is data. Top to bottom they read max, max/1.5, max/3
        // and 0; for example, max 9 gives 9, 6, 3, 0 at the top, one third down, two thirds down
        // and the floor.
        val maxValue = mBarData.maxOfOrNull { it.hours }
        maxValue?.let { maxValueNonNull ->
            for (idx in 0..3) {
                when (idx) {
                    0 -> drawLineText(
                        canvas,
                        maxValueNonNull,
                        viewWidth.toFloat(),
                        chartTop + lineMaxTextHeight / 2 - dp1
                    )
                    1 -> drawLineText(
                        canvas,
                        (maxValueNonNull / 1.5f).roundToInt(),
                        viewWidth.toFloat(),
                        chartTop + chartHeight / 3 + lineMaxTextHeight / 2 - dp1
                    )
                    2 -> drawLineText(
                        canvas,
                        (maxValueNonNull / 3f).roundToInt(),
                        viewWidth.toFloat(),
                        chartTop + chartHeight / 1.5f + lineMaxTextHeight / 2 - dp1
                    )
                    3 -> drawLineText(
                        canvas,
                        0,
                        viewWidth.toFloat(),
                        viewHeight - chartBottom + lineMaxTextHeight / 2 - dp1
                    )
                }
            }
        }
    }

    private fun drawLineText(canvas: Canvas, text: Int, textLeftX: Float, textHeight: Float) {
        val text = context.getString(R.string.hours_abbreviation_arg, text)
        canvas.drawText(text, textLeftX, textHeight, lineHoursPaint)
    }

    private fun drawLines(canvas: Canvas) {
        // Sets the shared paint's colour for drawChartLine, so it must precede those calls; later
        // steps change the colour again.
        mBarPaint?.style = Paint.Style.FILL
        mBarPaint?.color = context.getColor(R.color.white_20)
        // 0
        drawChartLine(canvas, chartTop, chartTop - dp1)
        // 33%
        drawChartLine(
            canvas,
            chartTop + chartHeight / 3 - dp05,
            chartTop + chartHeight / 3 + dp05
        )
        // 66%
        drawChartLine(
            canvas,
            chartTop + chartHeight / 1.5f - dp05,
            chartTop + chartHeight / 1.5f + dp05
        )
        // 100%
        drawChartLine(canvas, viewHeight - chartBottom - dp1, viewHeight - chartBottom)
    }

    /**
     * Lines stop short of the label column by the widest label's width plus 4 dp, so they do not
     * run under the right-aligned labels.
     */
    private fun drawChartLine(canvas: Canvas, startY: Float, endY: Float) {
        val maxWidth = viewWidth - lineMaxTextWidth - dp1 * 4
        canvas.drawRect(0f, startY, maxWidth, endY, mBarPaint!!)
    }

    private fun drawLegend(canvas: Canvas) {
        // Legend items run left to right from 5 dp. Each circle is centred on the current x, so a
        // 5 dp radius touches the left edge.
        var lastTextLeftX = 5f.dpToPx()
        this.legendData.forEach { item ->
            mBarPaint?.color = context.getColor(item.first)
            drawLegendCircle(canvas, lastTextLeftX)
            // Text starts one circle diameter to the right of the circle's centre.
            lastTextLeftX += legendCircleRadius * 2
            val legendTextBounds = Rect()
            val legendText = context.getString(item.second)
            lineHoursPaint.getTextBounds(legendText, 0, legendText.length, legendTextBounds)
            drawLegendText(canvas, lastTextLeftX, legendText)
            // The step is measured with lineHoursPaint, while the text is drawn with
            // legendTextPaint; both use 13 dp text here.
            lastTextLeftX += legendTextBounds.width() + legendTextMargin * 2
        }
    }

    private fun drawLegendCircle(canvas: Canvas, textLeftX: Float) {
        canvas.drawCircle(
            textLeftX,
            viewHeight - legendCircleRadius - legendTextMargin,
            legendCircleRadius,
            mBarPaint!!
        )
    }

    private fun drawLegendText(canvas: Canvas, textLeftX: Float, text: String) {
        canvas.drawText(text, textLeftX, viewHeight - legendTextMargin - 0.5f.dpToPx(), legendTextPaint)
    }

    private fun drawIcon(
        canvas: Canvas,
        lastHeight: Float,
        barItemHeight: Float,
        barChartDataType: BarChartDataType,
        isLeftChart: Boolean
    ) {
        // Sections shorter than 32 dp get no icon, leaving room for the 24 dp-high icon plus 4 dp
        // above and below.
        if (barItemHeight < 8f.dpToPx() + 24f.dpToPx()) return
        val iconRes = when (barChartDataType) {
            BarChartDataType.WORK -> R.drawable.ic_practice_work
            BarChartDataType.HOUSEWORK -> R.drawable.ic_practice_housework
            BarChartDataType.KIDS -> R.drawable.ic_practice_kids
        }
        val drawable = ContextCompat.getDrawable(context, iconRes)
        val pair = if (isLeftChart) leftChartPairX else rightChartPairX
        // Centre of this section: horizontally mid-column, vertically halfway between its bottom
        // and top.
        val circleCenter = PointF((pair.first + pair.second)/2, lastHeight - barItemHeight / 2)
        // Half-width of the icon bounds: work icons are 28 dp wide and the others 24 dp, all 24 dp
        // high.
        val size = when (barChartDataType) {
            BarChartDataType.WORK -> 14f.dpToPx()
            BarChartDataType.HOUSEWORK -> 12f.dpToPx()
            BarChartDataType.KIDS -> 12f.dpToPx()
        }
        drawable?.setBounds(
            (circleCenter.x - size).toInt(), (circleCenter.y - 12f.dpToPx()).toInt(),
            (circleCenter.x + size).toInt(), (circleCenter.y + 12f.dpToPx()).toInt()
        )
        drawable?.draw(canvas)
    }

    private fun drawHeaderAndFooterText(canvas: Canvas, text: Int, lastHeight: Float, isLeftChart: Boolean) {
        val leftX = (leftChartPairX.first + leftChartPairX.second)/2
        val rightX = (rightChartPairX.first + rightChartPairX.second)/2
        val headerTextY = lastHeight - maxHoursTextMargin
        // The footer baseline sits one text height plus a margin below the chart floor, inside the
        // bottom band.
        val footerTextY = chartTop + chartHeight + footerTextHeight + footerTextMargin
        val headerText = context.getString(R.string.hours_abbreviation_arg, text)

        if (isLeftChart) {
            canvas.drawText(headerText, leftX, headerTextY, maxHoursPaint)
            canvas.drawText(context.getString(R.string.you), leftX, footerTextY, footerTextPaint)
        } else {
            canvas.drawText(headerText, rightX, headerTextY, maxHoursPaint)
            canvas.drawText(context.getString(R.string.partner_en), rightX, footerTextY, footerTextPaint)
        }
    }

    private fun drawRoundRect(canvas: Canvas, rect: RectF, paint: Paint, cornerRadius: Float, roundCorners: RoundCorners) {
        // Path.addRoundRect takes eight radii, x and y per corner, in the order top-left,
        // top-right, bottom-right, bottom-left. Concatenating four rounded values with four zeros
        // therefore picks which pair of corners is rounded.
        val round = floatArrayOf(cornerRadius, cornerRadius, cornerRadius, cornerRadius)
        val half = floatArrayOf(0f, 0f, 0f, 0f)
        val radius = when(roundCorners) {
            RoundCorners.Top -> round + half
            RoundCorners.Bottom -> half + round
            RoundCorners.All -> round + round
        }
        val path = Path()
        path.addRoundRect(rect, radius, Path.Direction.CW)
        canvas.drawPath(path, paint)
    }

    private fun drawAllRoundRect(canvas: Canvas, rect: RectF, paint: Paint, cornerRadius: Float) {
        drawRoundRect(canvas, rect, paint, cornerRadius, RoundCorners.All)
    }

    private fun drawTopRoundRect(canvas: Canvas, rect: RectF, paint: Paint, cornerRadius: Float) {
        drawRoundRect(canvas, rect, paint, cornerRadius, RoundCorners.Top)
    }

    private fun drawBottomRoundRect(canvas: Canvas, rect: RectF, paint: Paint, cornerRadius: Float) {
        drawRoundRect(canvas, rect, paint, cornerRadius, RoundCorners.Bottom)
    }
}
