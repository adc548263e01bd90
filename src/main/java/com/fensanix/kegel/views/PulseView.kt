/*
 * Draws an animated pulse: a radial-gradient circle whose radius is driven by expand, pack and
 * shake progress values, with an inner gradient disc, a timer string, wrapped bottom text and a
 * progress ring ending in a dot. onSizeChanged derives every radius from the view size. Each
 * pulseRadius assignment rebuilds the gradient shader and schedules a redraw. The work mode picks
 * which layers onDraw paints and how the gradient edge alpha is computed. Progress runs from 0 to
 * 1000, where 1000 fills the whole ring.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RadialGradient
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import com.fensanix.kegel.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * attrs and defStyleAttr are kept as properties because setupView reads them from an init block.
 */
class PulseView @JvmOverloads constructor(
    context: Context,
    private val attrs: AttributeSet? = null,
    private val defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), com.fensanix.kegel.views.animation.PulseView {

    /**
     * DefaultMode paints every layer; DemoMode drops the timer, divider, progress arc and dot and
     * leaves the text unshifted; FilledPulseCircleMode makes the gradient edge fully opaque and
     * skips the inner disc and the thin ring.
     */
    enum class PulseViewWorkMode {
        DefaultMode,
        DemoMode,
        FilledPulseCircleMode
    }

    /**
     * Counts out of 1000, so 500 gives a 180 degree arc.
     */
    private var currentProgressPercentage: Int = 0

    companion object {
        private const val PERCENTAGE_DIVIDER = 1000.0
        private const val ARC_FULL_ROTATION_DEGREE = 360
    }

    /**
     * Matched index by index with colorArray: the inner 65% of the radius is flat
     * pulseCircleColor, which fades to circleColor between 0.65 and 0.93.
     */
    private val stopsArray = floatArrayOf(0.00f, 0.65f, 0.93f, 1.00f)
    private lateinit var paint: Paint
    private lateinit var backgroundPaint: Paint
    private var initialCircleRadius = 0f
    private var maxCircleRadius = 0f
    /**
     * Rebuilds the shader and posts a redraw on every assignment, so each animation step only
     * needs to set this value.
     */
    private var pulseRadius = 0f
        set(value) {
            field = value
            updateCircleProperties()
            postInvalidateOnAnimation()
        }
    /**
     * Zero means no radius has been recorded; setCentralBottomText stores the current pulse radius
     * here, and expand, pack and shake then work relative to it.
     */
    private var shakeRadius = 0f

    private var innerCircleRadius = 0f

    /**
     * Multiplies the computed edge alpha in Default and Demo modes only.
     */
    private var gradientColorAlpha: Float = 1.0f

    private var isViewEnabled = true
    /**
     * Outer gradient color; its alpha is replaced on every gradient rebuild, so a new color shows
     * only after pulseRadius next changes.
     */
    private var circleColor = context.resources.getColor(R.color.orange_red_gradient, null)

    private var pulseCircleColor = context.resources.getColor(R.color.dark_grey_blue_45, null)

    /**
     * Slots 0 and 1 hold pulseCircleColor; slots 2 and 3 are overwritten with the alpha-adjusted
     * circleColor.
     */
    private val colorArray = IntArray(4)

    /**
     * True only while attached to a window.
     */
    private var viewReady = false

    private var centerTextSize = 0f

    private var pulseViewWorkMode = PulseViewWorkMode.DefaultMode

    private val center = PointF(0f, 0f)

    private val innerCirclePaint = Paint()

    private val textTypeFace: Typeface? = ResourcesCompat.getFont(context, R.font.roboto_bold)
    /**
     * Drawn only when the view is enabled and in DefaultMode.
     */
    private var currentTimeSec: String = "0"
    private var centralBottomText: String = ""

    private val dividerPaint: Paint = Paint()
    private val endDotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        // Slots 2 and 3 start fully opaque until the first gradient rebuild replaces them.
        colorArray[0] = pulseCircleColor
        colorArray[1] = pulseCircleColor
        colorArray[2] = circleColor
        colorArray[3] = circleColor

        dividerPaint.apply {
            color = Color.WHITE
            strokeWidth = 5f
            strokeCap = Paint.Cap.ROUND
        }

        endDotPaint.apply {
            color = Color.WHITE
            style = Paint.Style.FILL
        }
    }

    private val timerPaint: TextPaint = TextPaint().apply {
        color = Color.WHITE
        textSize = resources.getDimension(R.dimen.timer_ts_pulse_view)
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        isSubpixelText = false
        typeface = textTypeFace
        letterSpacing = 0.01f
    }

    private val textPaint: TextPaint = TextPaint().apply {
        isAntiAlias = true
        textAlign = Paint.Align.CENTER
        textSize = resources.getDimension(R.dimen.text_ts_pulse_view)
        isSubpixelText = false
        color = Color.WHITE
        typeface = textTypeFace
        letterSpacing = 0.03f
    }

    /**
     * Reads styled attributes into the two circle paints. The main paint gets no color because its
     * radial shader supplies one. The TypedArray is recycled once read.
     */
    private fun setupView() {
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.PulseView, defStyleAttr, 0)

        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = typedArray.getDimension(R.styleable.PulseView_pulseStrokeWidth, 0f)
            style = Paint.Style.FILL
        }

        backgroundPaint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color =
                    typedArray.getColor(R.styleable.PulseView_pulseColor, Color.TRANSPARENT)
                strokeWidth = typedArray.getDimension(R.styleable.PulseView_pulseStrokeWidth, 0f)
                style = Paint.Style.FILL
            }
        // 18sp in pixels, later used as the downward text offset.
        centerTextSize = 18f.spToPx(context)

        backgroundProgressPain.color = ContextCompat.getColor(context, R.color.slate_grey)

        fillProgressPain.color = ContextCompat.getColor(context, R.color.white_70)

        typedArray.recycle()

        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
    }

    private var ovalBackgroundSpace = RectF()
    private var ovalFillSpace = RectF()

    private val fillProgressPain: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = 10f
        strokeCap = Paint.Cap.ROUND
        alpha = 10
    }

    private val backgroundProgressPain: Paint = Paint().apply {
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = 2f
    }

    // Runs after all paints are initialized, since setupView() configures them
    init {
        setupView()
    }

    /**
     * Sets the square bounds of both rings around the view center. Example: initialCircleRadius
     * 120 gives a thin-ring radius of 102.6 and a progress-arc radius of 103.08.
     */
    private fun setSpace() {
        val centerX = (width / 2).toFloat()
        val centerY = (height / 2).toFloat()

        val rightCoord = centerX + (initialCircleRadius * 0.855f)
        val topCoordinate = centerY - (initialCircleRadius * 0.855f)
        val leftCoordinate = centerX - (initialCircleRadius * 0.855f)
        val bottomCoordinate = centerY + (initialCircleRadius * 0.855f)
        ovalBackgroundSpace.set(leftCoordinate, topCoordinate, rightCoord, bottomCoordinate)

        val rightFillCoordinate = centerX + (initialCircleRadius * 0.859f)
        val topFillCoordinate = centerY - (initialCircleRadius * 0.859f)
        val leftFillCoordinate = centerX - (initialCircleRadius * 0.859f)
        val bottomFillCoordinate = centerY + (initialCircleRadius * 0.859f)
        ovalFillSpace.set(
            leftFillCoordinate,
            topFillCoordinate,
            rightFillCoordinate,
            bottomFillCoordinate
        )
    }

    override fun isViewReady(): Boolean {
        return viewReady
    }

    override fun setGradientColorAlpha(colorAlpha: Float) {
        gradientColorAlpha = colorAlpha
    }

    /**
     * Swapping makes later expand and pack calls animate toward the former start radius; the next
     * onSizeChanged restores the original order.
     */
    override fun invertCircle() {
        val temp = maxCircleRadius
        maxCircleRadius = initialCircleRadius
        initialCircleRadius = temp
        invalidate()
    }

    /**
     * Starts from the recorded shake radius when one exists and differs from the initial one.
     * Example: initial 120, max 180, shake 150, progress 0.5 gives 165.
     */
    override fun expand(progress: Float) {
        val start = if (shakeRadius == 0f || shakeRadius == initialCircleRadius) {
            initialCircleRadius
        } else {
            shakeRadius
        }
        pulseRadius = start + (maxCircleRadius - start) * progress
    }

    /**
     * With no distinct shake radius this interpolates initial to max like expand; otherwise it
     * interpolates initial to shakeRadius. Example: initial 120, shake 150, progress 0.4 gives
     * 132.
     */
    override fun pack(progress: Float) {
        pulseRadius = if (shakeRadius == 0f) {
            initialCircleRadius + (maxCircleRadius - initialCircleRadius) * progress
        } else {
            if (shakeRadius != initialCircleRadius) {
                (shakeRadius - initialCircleRadius) * progress + initialCircleRadius
            } else {
                initialCircleRadius + (maxCircleRadius - initialCircleRadius) * progress
            }
        }
    }

    /**
     * Oscillates between 99.3% and 100% of shakeRadius. Example: shakeRadius 150 gives 148.95 at
     * progress 0 and 150 at progress 1.
     */
    override fun shake(progress: Float) {
        pulseRadius = ((shakeRadius * 0.993 - shakeRadius) * progress + shakeRadius * 0.993).toFloat()
    }

    /**
     * Resetting pulseRadius rebuilds the gradient; forceLayout only marks the view for its next
     * layout pass and does not request one.
     */
    override fun clearBeforeStart() {
        pulseRadius = initialCircleRadius
        shakeRadius = 0f
        currentProgressPercentage = 0
        forceLayout()
    }

    override fun clearWithTextBeforeStart() {
        centralBottomText = ""
        clearBeforeStart()
    }

    /**
     * Does not invalidate, so the change shows on the next draw.
     */
    override fun enableView(isEnable: Boolean) {
        isViewEnabled = isEnable
    }

    override fun setCircleColor(circleColor: Int) {
        this.circleColor = circleColor
    }

    override fun setCentralText(text: String) {
        currentTimeSec = text
        postInvalidateOnAnimation()
    }

    /**
     * Records the current radius as shakeRadius, so the following shake and pack animate around
     * the radius held when the text changed.
     */
    override fun setCentralBottomText(textId: Int) {
        centralBottomText = resources.getString(textId)
        updateShakeRadius(pulseRadius)
        postInvalidateOnAnimation()
    }

    override fun updateProgressValue(progress: Int) {
        currentProgressPercentage = progress
        postInvalidateOnAnimation()
    }

    /**
     * Returns early at radius 0 because RadialGradient rejects a non-positive radius. Example for
     * Default mode: initial 120, max 180, pulse 150, factor 1 gives 127.5, stored as alpha 127.
     */
    private fun updateCircleProperties() {
        if (pulseRadius == 0f) {
            return
        }

        val alpha: Float = when (pulseViewWorkMode) {
            PulseViewWorkMode.DefaultMode, PulseViewWorkMode.DemoMode -> (pulseRadius - initialCircleRadius) /
                    (maxCircleRadius - initialCircleRadius) * 255 * gradientColorAlpha
            PulseViewWorkMode.FilledPulseCircleMode -> MAX_ALPHA_VALUE
        }.coerceIn(MIN_ALPHA_VALUE, MAX_ALPHA_VALUE)

        // Only the outer two stops carry the computed alpha; the center stays at pulseCircleColor.
        val closeColor = ColorUtils.setAlphaComponent(circleColor, alpha.toInt())
        colorArray[2] = closeColor
        colorArray[3] = closeColor

        paint.shader = RadialGradient(
            center.x,
            center.y,
            pulseRadius,
            colorArray,
            stopsArray,
            Shader.TileMode.CLAMP
        )
    }

    private fun updateShakeRadius(value: Float) {
        shakeRadius = value
    }

    private fun drawBackgroundArc(canvas: Canvas) {
        canvas.drawArc(
            ovalBackgroundSpace,
            0.0f,
            ARC_FULL_ROTATION_DEGREE.toFloat(),
            false,
            backgroundProgressPain
        )
    }

    /**
     * Canvas angles run clockwise from three o'clock, so the arc starts at the bottom of the ring.
     */
    private fun drawInnerArc(canvas: Canvas) {
        val sweepAngle = getCurrentPercentageToFill()
        canvas.drawArc(ovalFillSpace, 90.0f, sweepAngle, false, fillProgressPain)
    }

    /**
     * Draws a 34px vertical tick straddling the bottom of the ring, where the progress arc begins.
     */
    private fun drawLine(canvas: Canvas) {
        canvas.drawLine(
            center.x,
            center.y + (initialCircleRadius * 0.855f) - 17f,
            center.x,
            center.y + (initialCircleRadius * 0.855f) + 17f,
            dividerPaint
        )
    }

    /**
     * Places the dot at the arc's end angle on the ring radius. Example: progress 250 gives sweep
     * 90, angle 180, so the dot sits at the ring's left edge.
     */
    private fun drawCircle(canvas: Canvas) {

        val alphaAngle = 90.0 + getCurrentPercentageToFill().toDouble()

        val x: Float = (center.x + cos(Math.toRadians(alphaAngle))
                .times((initialCircleRadius * 0.855)))
            .toFloat()
        val y: Float = (center.y + sin(Math.toRadians(alphaAngle))
                .times((initialCircleRadius * 0.855)))
            .toFloat()

        canvas.drawCircle(x, y, 10f, endDotPaint)
    }

    /**
     * Example: 250 maps to 360 × 0.25 = 90 degrees.
     */
    private fun getCurrentPercentageToFill(): Float {
        return (ARC_FULL_ROTATION_DEGREE.toDouble()
                .times(currentProgressPercentage.div(PERCENTAGE_DIVIDER)))
            .toFloat()
    }

    /**
     * The center is set before pulseRadius because that assignment builds the gradient at the
     * center. Example: 400x600 gives max 180, initial 120 and inner disc 90.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        center.set(w / 2f, h / 2f)
        maxCircleRadius = (min(width, height) / 2.0 * 0.9).toFloat()
        initialCircleRadius = maxCircleRadius / 1.5f
        pulseRadius = initialCircleRadius
        innerCircleRadius = initialCircleRadius * 0.75f

        // Gradient for center
        innerCirclePaint.shader = LinearGradient(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            ContextCompat.getColor(context, R.color.main_bg_color_top),
            ContextCompat.getColor(context, R.color.gradient_bottom),
            Shader.TileMode.REPEAT
        )
    }

    /**
     * Layer order matters: the pulse circles come first, then the inner disc covers their middle,
     * then the text and rings are drawn on top.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (isViewEnabled) {
            canvas.drawCircle(center.x, center.y, pulseRadius, backgroundPaint)
            canvas.drawCircle(center.x, center.y, pulseRadius, paint)
        }

        if (pulseViewWorkMode != PulseViewWorkMode.FilledPulseCircleMode) {
            canvas.drawCircle(
                (width / 2).toFloat(),
                (height / 2).toFloat(),
                innerCircleRadius,
                innerCirclePaint
            )
        }

        if (isViewEnabled && pulseViewWorkMode == PulseViewWorkMode.DefaultMode) {
            canvas.drawText(currentTimeSec, center.x, center.y, timerPaint)
        }

        drawCentralText(canvas)

        // Recomputed on every draw because invertCircle can change initialCircleRadius without a
        // size change.
        setSpace()

        if (pulseViewWorkMode != PulseViewWorkMode.FilledPulseCircleMode) {
            drawBackgroundArc(canvas)
        }

        if (pulseViewWorkMode == PulseViewWorkMode.DefaultMode) {
            drawLine(canvas)
            drawInnerArc(canvas)
            drawCircle(canvas)
        }
    }

    /**
     * Wraps text to 1.8 times the inner radius and centers the block of baselines on center.y plus
     * the padding. Example: 3 lines, line height 40 and padding 0 put the baselines at center.y −
     * 40, center.y and center.y + 40.
     */
    private fun drawCentralText(canvas: Canvas) {
        val lines = breakTextToLines(
            centralBottomText,
            textPaint,
            innerCircleRadius * (1.8f)
        )
        val lineHeight = - textPaint.fontMetrics.ascent + textPaint.fontMetrics.descent

        val textBottomPadding = when (pulseViewWorkMode) {
            PulseViewWorkMode.DefaultMode, PulseViewWorkMode.FilledPulseCircleMode -> {
                centerTextSize * 2.0f
            }
            PulseViewWorkMode.DemoMode -> {
                0f
            }
        }

        val initYPosition = center.y + textBottomPadding - (lines.size - 1) * lineHeight / 2

        for ((index, line) in lines.withIndex()) {
            canvas.drawText(line, center.x, index * lineHeight + initYPosition, textPaint)
        }
    }

    /**
     * Greedy word wrap on single spaces: a word wider than maxWidth stays whole on its own line.
     * Empty text yields no lines.
     */
    private fun breakTextToLines(text: String, paint: TextPaint, maxWidth: Float): List<String> {
        val lines = mutableListOf<String>()
        var currentLine = StringBuilder()
        val words = text.split(" ")

        for (word in words) {
            val testLine =
                if (currentLine.isEmpty()) word else "$currentLine ${word}"

            if (paint.measureText(testLine) <= maxWidth) {
                if (currentLine.isNotEmpty()) currentLine.append(" ")
                currentLine.append(word)
            } else {
                lines.add(currentLine.toString())
                currentLine = StringBuilder(word)
            }
        }
        if (currentLine.isNotEmpty()) {
            lines.add(currentLine.toString())
        }
        return lines
    }

    /**
     * Reported through isViewReady.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewReady = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewReady = false
    }

    override fun setMode(mode: PulseViewWorkMode) {
        pulseViewWorkMode = mode
    }

    /**
     * Consumes every touch so it never reaches views underneath.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return true
    }
}
