/*
 * Draws the intimate-age trend as a line chart on a Compose Canvas, sized from the available
 * width. The composable first maps the columns to pixel points once with toOffsets. It then passes
 * that same point list to every draw helper, which indexes it in step with the column list, so
 * both lists must stay the same length and order. Each column's subtype and current flag pick its
 * segment style, its dot and its label colour. The scale labels are placed on the same evenly
 * spaced rows as the grid lines.
 */
package com.fensanix.kegel.feature.intimateage.main.ui.components.unlocked.view

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fensanix.kegel.core.ui.theme.AppColors
import com.fensanix.kegel.core.ui.theme.AppTypography
import com.fensanix.kegel.core.ui.theme.Dimens
import com.fensanix.kegel.feature.intimateage.main.presentation.model.AgeTrendChartColumn
import com.fensanix.kegel.feature.intimateage.main.presentation.model.AgeTrendChartUiData

/**
 * Requires at least one column, because drawAreaFill calls first() and minOf on the points, and
 * both throw on an empty list.
 */
@Composable
fun IntimateAgeTrendChart(
    chartUiData: AgeTrendChartUiData,
    modifier: Modifier = Modifier
) {
    // Remembered across recompositions, so the scale and month labels share one measurer.
    val textMeasurer = rememberTextMeasurer()

    BoxWithConstraints(modifier = modifier.fillMaxWidth()) {
        // The plot keeps a fixed aspect ratio relative to the available width.
        val plotHeight = (maxWidth - ScaleGutter) / PlotAspectRatio
        // Example: with maxWidth 320dp the plot is (320 - 20) / 2.625 ≈ 114.3dp tall, and the
        // canvas is 7 + 114.3 + 6 + 16 ≈ 143.3dp tall.
        val totalHeight = ScaleLineTopInset + plotHeight + PlotMonthGap + MonthLabelArea

        Canvas(modifier = Modifier.fillMaxWidth().height(totalHeight)) {
            val plotTopPx = ScaleLineTopInset.toPx()
            val plotHeightPx = plotHeight.toPx()
            val plotBottomPx = plotTopPx + plotHeightPx
            // Everything right of this x is the scale gutter, which is reserved for the scale
            // labels.
            val gridRightPx = size.width - ScaleGutter.toPx()
            val pointsInsetPx = PointHorizontalInset.toPx()
            // The trail x is pulled in from gridRightPx, not from the canvas edge, so the last dot
            // stays inside the grid and clear of the gutter.
            val points = chartUiData.columns.toOffsets(
                plotTopPx = plotTopPx,
                plotHeightPx = plotHeightPx,
                pointsLeadPx = pointsInsetPx,
                pointsTrailPx = gridRightPx - pointsInsetPx
            )

            // Drawn in z-order: grid lines, scale labels, area fill,
            // current-month drop line, trend stroke, column dots, month labels.
            drawGridLines(
                plotTopPx = plotTopPx,
                plotHeightPx = plotHeightPx,
                plotRightPx = gridRightPx
            )
            // Label index i goes on grid row i, so the first label sits on the top line and the
            // fourth on the plot bottom.
            drawScaleLabels(
                textMeasurer = textMeasurer,
                labels = chartUiData.scaleLabels,
                plotTopPx = plotTopPx,
                plotHeightPx = plotHeightPx
            )
            drawAreaFill(points = points, plotBottomPx = plotBottomPx)
            drawCurrentDropLine(
                columns = chartUiData.columns,
                points = points,
                plotBottomPx = plotBottomPx
            )
            drawTrendSegments(columns = chartUiData.columns, points = points)
            drawColumnDots(columns = chartUiData.columns, points = points)
            drawMonthLabels(
                textMeasurer = textMeasurer,
                columns = chartUiData.columns,
                points = points,
                plotBottomPx = plotBottomPx
            )
        }
    }
}

// Maps each column to a point: columns are spread evenly between the lead and
// trail x, and the y fraction is measured upwards from the plot bottom.
private fun List<AgeTrendChartColumn>.toOffsets(
    plotTopPx: Float,
    plotHeightPx: Float,
    pointsLeadPx: Float,
    pointsTrailPx: Float
): List<Offset> {
    // Clamping to 1 avoids a division by zero for a single column, which then sits at the lead x.
    // An empty list maps to an empty list.
    val intervalsCount = (size - 1).coerceAtLeast(1)
    val pointsSpanPx = pointsTrailPx - pointsLeadPx
    // Example: 5 columns with lead 14px and trail 286px give a step of 272 / 4 = 68, so x = 14,
    // 82, 150, 218, 286. A yFraction of 0 lands on the plot bottom, 1 on the plot top and 0.5
    // midway.
    return mapIndexed { index, column ->
        Offset(
            x = index * pointsSpanPx / intervalsCount + pointsLeadPx,
            y = plotTopPx + plotHeightPx * (1f - column.yFraction)
        )
    }
}

private fun DrawScope.drawGridLines(
    plotTopPx: Float,
    plotHeightPx: Float,
    plotRightPx: Float
) {
    val gridColor = AppColors.whiteF6F8FC.copy(alpha = GridLineAlpha)
    // Example: with a plot 300px tall starting at 7px, the four rows fall at y = 7, 107, 207 and
    // 307. The last row coincides with plotBottomPx.
    repeat(ScaleLines) { line ->
        // Equal step = plot height / ScaleLineGaps, from the plot top
        // down to the plot bottom.
        val rowY = plotTopPx + plotHeightPx * line / ScaleLineGaps
        drawLine(
            color = gridColor,
            start = Offset(x = 0f, y = rowY),
            end = Offset(x = plotRightPx, y = rowY),
            strokeWidth = GridLineWidth.toPx()
        )
    }
}

private fun DrawScope.drawScaleLabels(
    textMeasurer: TextMeasurer,
    labels: List<Int>,
    plotTopPx: Float,
    plotHeightPx: Float
) {
    // One faded colour is applied to every scale label.
    val scaleLabelStyle = ScaleLabelStyle.copy(
        color = AppColors.whiteF6F8FC.copy(alpha = ScaleLabelAlpha)
    )
    labels.forEachIndexed { line, label ->
        val textLayoutResult = textMeasurer.measure(
            text = label.toString(),
            style = scaleLabelStyle
        )
        // Right-aligned and vertically centred on its grid line.
        val rowY = plotTopPx + plotHeightPx * line / ScaleLineGaps
        // This measures against the full canvas width, so the label's right edge touches the
        // canvas edge inside the gutter.
        val labelX = size.width - textLayoutResult.size.width
        val labelY = rowY - textLayoutResult.size.height / 2f
        drawText(
            textLayoutResult = textLayoutResult,
            topLeft = Offset(x = labelX, y = labelY)
        )
    }
}

// Gradient under the trend: full at the peak, fading to transparent at the
// plot bottom.
private fun DrawScope.drawAreaFill(
    points: List<Offset>,
    plotBottomPx: Float
) {
    // The path starts and ends on the plot bottom under the first and last points, so the fill
    // closes along the baseline.
    val areaPath = Path().apply {
        moveTo(x = points.first().x, y = plotBottomPx)
        points.forEach { point -> lineTo(x = point.x, y = point.y) }
        lineTo(x = points.last().x, y = plotBottomPx)
        close()
    }
    // Screen y grows downwards, so the highest point has the smallest y. The gradient therefore
    // starts at full FillTopAlpha exactly at the peak.
    val peakY = points.minOf { point -> point.y }
    val fillBrush = Brush.verticalGradient(
        colors = listOf(
            AppColors.violet7394E0.copy(alpha = FillTopAlpha),
            Color.Transparent
        ),
        startY = peakY,
        endY = plotBottomPx
    )
    drawPath(path = areaPath, brush = fillBrush)
}

private fun DrawScope.drawCurrentDropLine(
    columns: List<AgeTrendChartColumn>,
    points: List<Offset>,
    plotBottomPx: Float
) {
    // Only the first column flagged as current gets a drop line. With no current column nothing is
    // drawn.
    val currentIndex = columns.indexOfFirst { column -> column.isCurrentColumn }
    if (currentIndex < 0) return

    val currentPoint = points[currentIndex]
    val dropBrush = Brush.verticalGradient(
        colors = listOf(
            AppColors.whiteF6F8FC.copy(alpha = DropLineAlpha),
            Color.Transparent
        ),
        startY = currentPoint.y,
        endY = plotBottomPx
    )
    drawLine(
        brush = dropBrush,
        start = currentPoint,
        end = Offset(x = currentPoint.x, y = plotBottomPx),
        strokeWidth = DropLineWidth.toPx()
    )
}

private fun DrawScope.drawTrendSegments(
    columns: List<AgeTrendChartColumn>,
    points: List<Offset>
) {
    // Segment i joins point i to point i + 1. With fewer than two columns the range is empty and
    // no line is drawn.
    for (index in 0 until columns.size - 1) {
        val segmentStart = points[index]
        val segmentEnd = points[index + 1]
        when {
            // This branch is checked first, so any segment ending in a Predict column is dashed,
            // even one that starts at a LeadingAnchor.
            columns[index + 1] is AgeTrendChartColumn.Predict -> {
                drawLine(
                    color = AppColors.violet7394E0.copy(alpha = DashLineAlpha),
                    start = segmentStart,
                    end = segmentEnd,
                    strokeWidth = TrendLineWidth.toPx(),
                    cap = StrokeCap.Round,
                    pathEffect = PathEffect.dashPathEffect(
                        intervals = floatArrayOf(DashOn.toPx(), DashOff.toPx()),
                        phase = 0f
                    )
                )
            }
            // A segment leaving a LeadingAnchor fades in horizontally from transparent. The anchor
            // column also gets no dot.
            columns[index] is AgeTrendChartColumn.LeadingAnchor -> {
                val fadeBrush = Brush.horizontalGradient(
                    colors = listOf(Color.Transparent, AppColors.violet7394E0),
                    startX = segmentStart.x,
                    endX = segmentEnd.x
                )
                drawLine(
                    brush = fadeBrush,
                    start = segmentStart,
                    end = segmentEnd,
                    strokeWidth = TrendLineWidth.toPx(),
                    cap = StrokeCap.Round
                )
            }
            else -> {
                drawLine(
                    color = AppColors.violet7394E0,
                    start = segmentStart,
                    end = segmentEnd,
                    strokeWidth = TrendLineWidth.toPx(),
                    cap = StrokeCap.Round
                )
            }
        }
    }
}

private fun DrawScope.drawColumnDots(
    columns: List<AgeTrendChartColumn>,
    points: List<Offset>
) {
    columns.forEachIndexed { index, column ->
        val pointCenter = points[index]
        // LeadingAnchor draws nothing here, so its point is visible only through the faded segment
        // and the area fill.
        when (column) {
            is AgeTrendChartColumn.LeadingAnchor -> Unit
            is AgeTrendChartColumn.Real -> {
                if (column.isCurrent) {
                    // Current month: filled dot + soft glow halo.
                    val glowBrush = Brush.radialGradient(
                        colors = listOf(
                            AppColors.violet7394E0.copy(alpha = GlowAlpha),
                            Color.Transparent
                        ),
                        center = pointCenter,
                        radius = CurrentGlowRadius.toPx()
                    )
                    // The glow is drawn before the smaller solid dot, so the dot stays on top of
                    // its halo.
                    drawCircle(
                        brush = glowBrush,
                        radius = CurrentGlowRadius.toPx(),
                        center = pointCenter
                    )
                    drawCircle(
                        color = AppColors.violet7394E0,
                        radius = CurrentDotRadius.toPx(),
                        center = pointCenter
                    )
                } else {
                    drawCircle(
                        color = AppColors.violet7394E0,
                        radius = RealDotRadius.toPx(),
                        center = pointCenter
                    )
                }
            }
            is AgeTrendChartColumn.Predict -> {
                drawCircle(
                    color = AppColors.violet7394E0.copy(alpha = PredictDotAlpha),
                    radius = PredictDotRadius.toPx(),
                    center = pointCenter
                )
            }
        }
    }
}

private fun DrawScope.drawMonthLabels(
    textMeasurer: TextMeasurer,
    columns: List<AgeTrendChartColumn>,
    points: List<Offset>,
    plotBottomPx: Float
) {
    // This y is the label's top edge. MonthLabelArea below it reserves the height the labels
    // occupy.
    val labelY = plotBottomPx + PlotMonthGap.toPx()
    columns.forEachIndexed { index, column ->
        val labelColor = if (column.isCurrentColumn) {
            AppColors.whiteF6F8FC
        } else {
            AppColors.whiteF6F8FC.copy(alpha = MonthLabelInactiveAlpha)
        }
        // Each label is measured on its own with its own colour. The x clamp keeps edge labels
        // inside the canvas: a 30px label under a point at x = 10 would start at -5 and is moved
        // to 0.
        val textLayoutResult = textMeasurer.measure(
            text = column.label,
            style = MonthLabelStyle.copy(color = labelColor)
        )
        // Each label is centred under its point and kept within the canvas.
        val labelX = (points[index].x - textLayoutResult.size.width / 2f).coerceIn(
            0f,
            size.width - textLayoutResult.size.width
        )
        drawText(
            textLayoutResult = textLayoutResult,
            topLeft = Offset(x = labelX, y = labelY)
        )
    }
}

/**
 * This is the width-to-height ratio of the plot area. The width excludes ScaleGutter, and the
 * height excludes the top inset and the month labels.
 */
private const val PlotAspectRatio = 2.625f
private val PlotMonthGap = 6.dp
private val MonthLabelArea = 16.dp
private val ScaleGutter = 20.dp

// Horizontal inset of the first and last points.
private val PointHorizontalInset = 14.dp

/**
 * This count sets both the number of grid rows and the number of scale labels that land on the
 * plot.
 */
private const val ScaleLines = 4

// Space above the top grid line.
private val ScaleLineTopInset = 7.dp
private val GridLineWidth = 1.dp
/**
 * Four lines enclose three equal gaps, and the grid and label rows divide the plot height by this
 * gap count.
 */
private const val ScaleLineGaps = ScaleLines - 1

private val TrendLineWidth = 1.5.dp
private val DashOn = 3.dp
private val DashOff = 3.dp
private const val DashLineAlpha = 0.5f
/**
 * This alpha applies only at the gradient's peak end and falls to zero at the plot bottom.
 */
private const val FillTopAlpha = 0.22f
private val DropLineWidth = 1.5.dp
private const val DropLineAlpha = 0.3f
private const val GridLineAlpha = 0.05f

private val RealDotRadius = 3.dp
private val CurrentDotRadius = 4.dp
private val CurrentGlowRadius = 9.dp
private const val GlowAlpha = 0.3f
private val PredictDotRadius = 3.dp
private const val PredictDotAlpha = 0.5f

private const val ScaleLabelAlpha = 0.3f
private const val MonthLabelInactiveAlpha = 0.3f

/**
 * The scale labels use a lighter weight than the month labels and keep their own letter spacing.
 * Their colour is set per draw, so this style has none.
 */
private val ScaleLabelStyle = TextStyle(
    fontFamily = AppTypography.roboto,
    fontWeight = FontWeight.Medium,
    fontSize = Dimens.sp10,
    letterSpacing = (-0.5).sp
)

private val MonthLabelStyle = TextStyle(
    fontFamily = AppTypography.roboto,
    fontWeight = FontWeight.SemiBold,
    fontSize = Dimens.sp10,
    letterSpacing = (-0.3).sp
)
