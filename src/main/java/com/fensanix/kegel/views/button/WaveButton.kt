/*
 * Draws its own button: a filled pill (a rounded rectangle with semicircular ends) inset by
 * `rectangleOffset` on every side, two outlined rings that grow out from it and fade, and centered
 * bold white text. When the view is attached, two endlessly repeating animators are created that
 * drive the ring offsets from 0 up to the inset. The second is built with an extra 1000L argument.
 * Only the first animator's updates trigger redraws; the second only stores its value, which is
 * read on the next frame. The animators are cancelled on detach. `onSizeChanged` must run before
 * `onDraw`, because it creates the pill bounds and corner radius.
 */
package com.fensanix.kegel.views.button

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.animation.ValueAnimator
import androidx.core.content.res.ResourcesCompat
import com.fensanix.kegel.R
import com.fensanix.kegel.extensions.KegelValueAnimator
import kotlin.math.roundToInt

class WaveButton @JvmOverloads constructor(
    context: Context,
    attrSet: AttributeSet? = null,
    defStyle: Int = 0,
) : View(context, attrSet, defStyle) {

    /**
     * One color is shared by the pill fill and both ring strokes.
     */
    private val mainColor = context.getColor(R.color.orange_red)

    /**
     * Set in `onSizeChanged`. Drawing before the first size change would fail on this
     * uninitialized property.
     */
    private lateinit var rectangleRectF: RectF

    private val rectanglePaint = Paint().apply {
        color = mainColor
    }

    /**
     * Set to half the height, which makes the pill's ends semicircular.
     */
    private var rectCornerRadius = 0f
    /**
     * How far each ring currently extends outward beyond the pill, in pixels.
     */
    private var waveRadiusOffset = 0f
    private var waveRadiusOffsetSecond = 0f

    private var sizeHeight: Int = 0
    private var sizeWidth: Int = 0
    /**
     * The pill is inset by this much on all sides, leaving room for rings that grow up to this
     * distance.
     */
    private val rectangleOffset = resources.getDimension(R.dimen.margin_16)

    /**
     * Replaced by the `wb_text` attribute if one is given, and later by `setText`.
     */
    private var buttonText = resources.getString(R.string.continue_)

    private lateinit var waveAnimator: ValueAnimator
    private lateinit var waveAnimatorSecond: ValueAnimator

    private val wavePaint = Paint().apply {
        color = mainColor
        strokeWidth = 4f
        isAntiAlias = true
        style = Paint.Style.STROKE
    }
    private val waveSecondPaint = Paint().apply {
        color = mainColor
        strokeWidth = 4f
        isAntiAlias = true
        style = Paint.Style.STROKE
    }

    private val buttonTextSize = resources.getDimension(R.dimen.text_18)
    private val textTypeFace: Typeface? = ResourcesCompat.getFont(context, R.font.roboto_bold)
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = buttonTextSize
        typeface = textTypeFace
        letterSpacing = 0.05F
    }

    init {
        // Optional text override from the wb_text XML attribute
        val array = context.obtainStyledAttributes(attrSet, R.styleable.WaveButton, defStyle, 0)
        try {
            array.getString(R.styleable.WaveButton_wb_text)?.let { buttonText = it }
        } finally {
            array.recycle()
        }
    }

    /**
     * Stores the first ring's offset and schedules a redraw on the next animation frame.
     */
    private fun setWaveRadiusOffset(offset: Float) {
        waveRadiusOffset = offset
        postInvalidateOnAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Animators are not started in the layout editor preview, so the preview shows a still
        // pill.
        if (isInEditMode) {
            return
        }

        // The end value uses the same dimension as `rectangleOffset`, so the fade fraction in
        // `onDraw` runs from fully opaque at 0 to fully transparent at the end.
        waveAnimator = KegelValueAnimator
            .get(0F, resources.getDimension(R.dimen.margin_16), 2000L).apply {
                addUpdateListener {
                    setWaveRadiusOffset(it.animatedValue as Float)
                }
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                start()
            }

        waveAnimatorSecond = KegelValueAnimator
            .get(0F, resources.getDimension(R.dimen.margin_16), 2000L, 1000L).apply {
                addUpdateListener {
                    // No invalidate here; this value only shows up when the first animator
                    // triggers a redraw.
                    waveRadiusOffsetSecond = it.animatedValue as Float
                }
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                start()
            }
    }

    override fun onDetachedFromWindow() {
        // Infinite animators would otherwise keep running after removal. A later re-attach creates
        // fresh ones.
        waveAnimator.cancel()
        waveAnimatorSecond.cancel()

        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        drawRectButton(canvas)

        // Rings are drawn at `i`, then at `i` plus one pill height (canvas height minus twice the
        // inset), and so on while below the canvas height. For example, with height 88 and inset
        // 16 the step is 56: from i = 8, rings are drawn at 8 and 64, and the loop stops at 120.
        var i: Float = waveRadiusOffset
        while (i < canvas.height) {
            // Alpha comes from the animated offset rather than `i`, so every ring in one pass has
            // the same alpha. For example, offset 8 with inset 16 gives round(255 × 0.5) = 128.
            val alpha = (255 * (1 - (waveRadiusOffset / rectangleOffset))).roundToInt()
            wavePaint.alpha = alpha

            // Each ring grows the pill outward by `i` on every side, using the pill's corner
            // radius.
            canvas.drawRoundRect(
                rectangleOffset - i,
                rectangleOffset - i,
                sizeWidth - rectangleOffset + i,
                sizeHeight - rectangleOffset + i,
                rectCornerRadius,
                rectCornerRadius,
                wavePaint
            )
            i += (canvas.height - (rectangleOffset * 2))
        }

        var j: Float = waveRadiusOffsetSecond
        while (j < canvas.height) {
            // Same fade rule, driven by the second animator's offset.
            val alpha = (255 * (1 - (waveRadiusOffsetSecond / rectangleOffset))).roundToInt()
            waveSecondPaint.alpha = alpha

            canvas.drawRoundRect(
                rectangleOffset - j,
                rectangleOffset - j,
                sizeWidth - rectangleOffset + j,
                sizeHeight - rectangleOffset + j,
                rectCornerRadius,
                rectCornerRadius,
                waveSecondPaint
            )
            j += (canvas.height - (rectangleOffset * 2))
        }

        // The baseline is placed just below the vertical center. The metrics come from the second
        // ring's paint, not from `textPaint`.
        val y: Float = getTextBaselineByCenter(waveSecondPaint, sizeHeight / 2f)

        // x is half the width minus half the measured text width. `sizeWidth / 2` is integer
        // division, so a width of 301 gives 150 before the subtraction.
        canvas.drawText(
            buttonText,
            sizeWidth / 2 - textPaint.measureText(buttonText) / 2,
            y,
            textPaint
        )
    }

    /**
     * `ascent()` is negative (the distance above the baseline), so subtracting it moves the
     * baseline down. For example, center 44 with ascent −11 gives 44 + 2 + 11 = 57.
     */
    private fun getTextBaselineByCenter(paint: Paint, center: Float): Float {
        val offset = 2
        return center + offset - paint.ascent()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Cached for `onDraw`, which uses these for the ring and text positions.
        sizeWidth = w
        sizeHeight = h

        rectangleRectF = RectF(
            rectangleOffset,
            rectangleOffset,
            (w - rectangleOffset),
            (h - rectangleOffset)
        )
        // `h / 2` is integer division before conversion, so a height of 89 gives a radius of 44f.
        rectCornerRadius = (h / 2).toFloat()
    }

    fun setText(text: String) {
        this.buttonText = text
        // The text exists only in `onDraw`, so a redraw is needed for the change to show.
        invalidate()
    }

    private fun drawRectButton(canvas: Canvas) {
        // Filled pill drawn first, so the rings and text are painted over it.
        canvas.drawRoundRect(
            rectangleRectF,
            rectCornerRadius,
            rectCornerRadius,
            rectanglePaint
        )
    }
}
