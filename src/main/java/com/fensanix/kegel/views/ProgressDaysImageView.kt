/*
 * Draws one bar of a daily progress chart: a fill that rises from the bottom in proportion to a
 * 0..1 progress value, clipped to a shape whose left corners, right corners or no corners are
 * rounded. The outline is kept in backgroundPath, which is rebuilt only when the size or rounded
 * side changes. The fill is rebuilt into progressPath on every draw, by choosing a helper from the
 * rounded side and from where the fill's top edge falls relative to the corner arcs. Height always
 * follows measured width at a fixed aspect ratio.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import com.fensanix.kegel.R
import kotlin.math.sin

class ProgressDaysImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    companion object {
        const val MIN_PROGRESS = 0f
        const val MAX_PROGRESS = 1f
    }

    private var progress: Float = 0f
    /**
     * Pixel sizes come from system display metrics, and are used only to derive aspectRatio.
     */
    private var itemWidth = 36.toPx().toInt()
    private var itemHeight = 44.toPx().toInt()
    /**
     * Roughly 44/36 (about 1.22) in any density, since both sizes are scaled by the same factor
     * before truncation.
     */
    private val aspectRatio = itemHeight.toFloat() / itemWidth.toFloat()

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val cornerRadius: Float
    private var roundedSide: RoundedSide
    private val backgroundPath = Path()
    private val progressPath = Path()

    /**
     * Height is derived from width and heightMeasureSpec is ignored, e.g. a measured width of 360
     * gives a height of 440.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val desiredWidth = measuredWidth
        val desiredHeight = (desiredWidth * aspectRatio).toInt()

        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    private fun Int.toPx(): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        Resources.getSystem().displayMetrics
    )

    /**
     * Runs after the property initializers above, so cornerRadius and roundedSide are assigned
     * here before any path is built.
     */
    init {
        backgroundPaint.apply {
            color = Color.TRANSPARENT
            style = Paint.Style.FILL
        }

        progressPaint.apply {
            color = ContextCompat.getColor(
                context,
                R.color.green
            )
            style = Paint.Style.FILL
        }

        cornerRadius = resources.getDimension(R.dimen.radius8)
        roundedSide = RoundedSide.None
    }

    /**
     * Only invalidates, because onDraw rebuilds progressPath from progress each time; values
     * outside 0..1 are clamped.
     */
    fun setProgress(newProgress: Float) {
        progress = newProgress.coerceIn(MIN_PROGRESS, MAX_PROGRESS)
        invalidate()
    }

    /**
     * The outline depends on the side, so it is rebuilt here, and again whenever the size changes.
     */
    fun setRoundedSide(side: RoundedSide) {
        roundedSide = side
        updateBackgroundPath()
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        updateBackgroundPath()
    }

    /**
     * Uses the current view size; before the first layout width and height are 0 and the path is
     * empty.
     */
    private fun updateBackgroundPath() {
        backgroundPath.reset()

        val width = width.toFloat()
        val height = height.toFloat()

        when (roundedSide) {
            // Clockwise outline: top edge, right edge, bottom edge to the bottom arc, then up the
            // left edge into the top arc; the arcs start at 90° (bottom) and 180° (left) in
            // Android's clockwise-from-+x angle system.
            RoundedSide.Left -> {
                backgroundPath.moveTo(cornerRadius, 0f)
                backgroundPath.lineTo(width, 0f)
                backgroundPath.lineTo(width, height)
                backgroundPath.lineTo(cornerRadius, height)
                backgroundPath.arcTo(
                    0f,
                    height - 2 * cornerRadius,
                    2 * cornerRadius,
                    height,
                    90f,
                    90f,
                    false
                )
                backgroundPath.lineTo(0f, cornerRadius)
                backgroundPath.arcTo(
                    0f,
                    0f,
                    2 * cornerRadius,
                    2 * cornerRadius,
                    180f,
                    90f,
                    false
                )
                backgroundPath.close()
            }

            // Mirror of the left case: the top-right arc runs from 270° to 0° and the bottom-right
            // arc from 0° to 90°.
            RoundedSide.Right -> {
                backgroundPath.moveTo(0f, 0f)
                backgroundPath.lineTo(width - cornerRadius, 0f)
                backgroundPath.arcTo(
                    width - 2 * cornerRadius,
                    0f,
                    width,
                    2 * cornerRadius,
                    270f,
                    90f,
                    false
                )
                backgroundPath.lineTo(width, height - cornerRadius)
                backgroundPath.arcTo(
                    width - 2 * cornerRadius,
                    height - 2 * cornerRadius,
                    width,
                    height,
                    0f,
                    90f,
                    false
                )
                backgroundPath.lineTo(0f, height)
                backgroundPath.lineTo(0f, 0f)
                backgroundPath.close()
            }

            RoundedSide.None -> {
                backgroundPath.addRect(0f, 0f, width, height, Path.Direction.CW)
            }
        }
    }

    /**
     * Nothing is drawn at zero progress, so an empty bar shows only whatever super draws.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (progress <= 0f) {
            return
        }

        val viewWidth = width
        val viewHeight = height.toFloat()

        // Draw background with rounded corners
        canvas.drawPath(backgroundPath, backgroundPaint)

        // Draw the progress fill
        val progressHeight = viewHeight * progress
        val progressTop = viewHeight - progressHeight

        progressPath.reset()
        // A full bar reuses the outline exactly instead of computing the corner cases.
        if (progress == 1f) {
            progressPath.set(backgroundPath)
        } else {
            when (roundedSide) {
                RoundedSide.Left -> drawLeftRoundedProgress(
                    progressHeight,
                    progressTop,
                    viewWidth.toFloat(),
                    viewHeight
                )

                RoundedSide.Right -> drawRightRoundedProgress(
                    progressHeight,
                    progressTop,
                    viewWidth.toFloat(),
                    viewHeight
                )

                RoundedSide.None -> drawNoRoundedProgress(
                    progressTop,
                    viewWidth.toFloat(),
                    viewHeight
                )
            }
        }
        canvas.drawPath(progressPath, progressPaint)
    }

    /**
     * Three cases for a left-rounded bar: the fill lies within the bottom-left arc, the fill
     * reaches into the top-left arc, or the top edge lies on the straight part between them.
     */
    private fun drawLeftRoundedProgress(
        progressHeight: Float,
        progressTop: Float,
        viewWidth: Float,
        viewHeight: Float
    ) {
        // The fill top crosses the bottom-left arc, whose centre is (r, H − r); the angle θ =
        // acos((r − h)/r) locates the crossing, at x = r − r·sin θ. E.g. r = 8 and h = 4 give θ =
        // 60° and x ≈ 1.07.
        if (progressHeight <= cornerRadius) {
            val topCornerHeight = viewHeight - progressHeight
            val progressLineOut =
                Math.acos((cornerRadius - progressHeight).toDouble() / cornerRadius)

            progressPath.moveTo(
                cornerRadius - (cornerRadius * sin(progressLineOut)).toFloat(),
                topCornerHeight
            )
            progressPath.lineTo(viewWidth.toFloat(), topCornerHeight)
            progressPath.lineTo(viewWidth.toFloat(), viewHeight)
            progressPath.lineTo(cornerRadius, viewHeight)
            // Sweeps θ from the bottom of the arc towards the left, ending back at the start point
            // (x = r − r·sin θ, y = H − h), so close() only has to join coincident points.
            progressPath.arcTo(
                0f,
                viewHeight - 2 * cornerRadius,
                2 * cornerRadius,
                viewHeight,
                90f,
                Math.toDegrees(progressLineOut).toFloat(),
                false
            )
            progressPath.close()
            return
        }

        // The top lies inside the top-left corner: the full bottom arc is drawn, then part of the
        // top arc whose sweep is proportional to how deep the top sits in the corner, e.g. r = 8
        // and top = 4 give 45°. close() joins the arc end back to (r, progressTop).
        if (progressTop <= cornerRadius) {
            progressPath.moveTo(cornerRadius, progressTop)
            progressPath.lineTo(viewWidth.toFloat(), progressTop)
            progressPath.lineTo(viewWidth.toFloat(), viewHeight)
            progressPath.lineTo(cornerRadius, viewHeight)
            progressPath.arcTo(
                0f,
                viewHeight - 2 * cornerRadius,
                2 * cornerRadius,
                viewHeight,
                90f,
                90f,
                false
            )
            progressPath.lineTo(0f, cornerRadius)
            progressPath.arcTo(
                0f,
                0f,
                2 * cornerRadius,
                2 * cornerRadius,
                180f,
                (cornerRadius - progressTop) * 90 / cornerRadius,
                false
            )
            progressPath.close()
            return
        }

        // The top is below both corners: a square-topped fill with only the bottom-left arc.
        progressPath.moveTo(0f, progressTop)
        progressPath.lineTo(viewWidth.toFloat(), progressTop)
        progressPath.lineTo(viewWidth.toFloat(), viewHeight)
        progressPath.lineTo(cornerRadius, viewHeight)
        progressPath.arcTo(
            0f,
            viewHeight - 2 * cornerRadius,
            2 * cornerRadius,
            viewHeight,
            90f,
            90f,
            false
        )
        progressPath.lineTo(0f, cornerRadius)
        progressPath.close()
    }

    /**
     * The same three cases as the left-rounded helper, mirrored onto the right corners.
     */
    private fun drawRightRoundedProgress(
        progressHeight: Float,
        progressTop: Float,
        viewWidth: Float,
        viewHeight: Float
    ) {
        // The crossing with the bottom-right arc is at x = W − r + r·sin θ; the arc starts at 90°
        // − θ and sweeps θ to the bottom point, so it begins exactly where the top line ends.
        if (progressHeight <= cornerRadius) {
            val topCornerHeight = viewHeight - progressHeight
            val progressLineOut =
                Math.acos((cornerRadius - progressHeight).toDouble() / cornerRadius)
            val topCornerWidth = viewWidth - cornerRadius + (cornerRadius * sin(progressLineOut)).toFloat()

            progressPath.moveTo(0f, topCornerHeight)
            progressPath.lineTo(topCornerWidth, topCornerHeight)
            progressPath.arcTo(
                viewWidth - 2 * cornerRadius,
                viewHeight - 2 * cornerRadius,
                viewWidth,
                viewHeight,
                90f - Math.toDegrees(progressLineOut).toFloat(),
                Math.toDegrees(progressLineOut).toFloat(),
                false
            )
            progressPath.lineTo(0f, viewHeight)
            progressPath.close()
            return
        }

        // Here θ = acos((r − top)/r) locates where the top meets the top-right arc. The arc starts
        // at 270° + θ and sweeps the remaining 90° − θ to the right edge; e.g. r = 8 and top = 4
        // give θ = 60°, a start of 330° and a sweep of 30°.
        if (progressTop <= cornerRadius) {
            val progressLineOut =
                Math.acos((cornerRadius - progressTop).toDouble() / cornerRadius)
            val topCornerWidth = viewWidth - cornerRadius + (cornerRadius * sin(progressLineOut)).toFloat()

            progressPath.moveTo(0f, progressTop)
            progressPath.lineTo(topCornerWidth, progressTop)
            progressPath.arcTo(
                viewWidth - 2 * cornerRadius,
                0f,
                viewWidth,
                2 * cornerRadius,
                270f + Math.toDegrees(progressLineOut).toFloat(),
                90f - Math.toDegrees(progressLineOut).toFloat(),
                false
            )
            progressPath.lineTo(viewWidth, viewHeight - cornerRadius)
            progressPath.arcTo(
                viewWidth - 2 * cornerRadius,
                viewHeight - 2 * cornerRadius,
                viewWidth.toFloat(),
                viewHeight.toFloat(),
                0f,
                90f,
                false
            )
            progressPath.lineTo(0f, viewHeight)
            progressPath.close()
            return
        }

        progressPath.moveTo(0f, progressTop)
        progressPath.lineTo(viewWidth.toFloat(), progressTop)
        progressPath.lineTo(viewWidth.toFloat(), viewHeight - cornerRadius)
        progressPath.arcTo(
            viewWidth - 2 * cornerRadius,
            viewHeight - 2 * cornerRadius,
            viewWidth.toFloat(),
            viewHeight.toFloat(),
            0f,
            90f,
            false
        )
        progressPath.lineTo(0f, viewHeight)
        progressPath.close()
    }

    /**
     * Plain rectangle from the fill top down to the bottom edge.
     */
    private fun drawNoRoundedProgress(progressTop: Float, viewWidth: Float, viewHeight: Float) {
        progressPath.moveTo(0f, progressTop)
        progressPath.lineTo(viewWidth, progressTop)
        progressPath.lineTo(viewWidth, viewHeight)
        progressPath.lineTo(0f, viewHeight)
        progressPath.close()
    }
}
