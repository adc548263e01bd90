/*
 * Paints a looping shimmer placeholder: a soft grey gradient band that slides horizontally across
 * the view, under a black mask bitmap kept only outside a rounded rectangle of the view's size. A
 * ValueAnimator feeds a −1..1 value into updateShader on each frame and triggers a redraw; it is
 * started and cancelled by visibility changes, and cancelled on detach or on any update arriving
 * while detached. onSizeChanged rebuilds the gradient and the mask for the new size. onDraw layers
 * the edge colour, the gradient and the mask in that order.
 */
package com.fensanix.kegel.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

class ShimmerViewTest : View, ValueAnimator.AnimatorUpdateListener {

    companion object {
        private const val ANIMATION_DURATION = 1200
        private const val ITEM_PATTERN_BG_COLOR = Color.BLACK
        private const val CORNER_RADIUS_DP = 0
        private const val CENTER_ALPHA = 24
        private const val EDGE_ALPHA = 6
        private const val SHADER_COLOR_R = 170
        private const val SHADER_COLOR_G = 170
        private const val SHADER_COLOR_B = 170

        private fun dpToPixels(metrics: DisplayMetrics, dp: Int): Float {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp.toFloat(),
                metrics
            )
        }
    }

    private var itemPattern: Bitmap? = null
    /**
     * The band is the same grey at two alphas, so only its opacity varies across the gradient.
     */
    private val centerColor = Color.argb(CENTER_ALPHA, SHADER_COLOR_R, SHADER_COLOR_G, SHADER_COLOR_B)
    private val edgeColor = Color.argb(EDGE_ALPHA, SHADER_COLOR_R, SHADER_COLOR_G, SHADER_COLOR_B)
    private val cornerRadius = dpToPixels(context.resources.displayMetrics, CORNER_RADIUS_DP)
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val shaderColors = IntArray(3).apply {
        this[0] = edgeColor
        this[1] = centerColor
        this[2] = edgeColor
    }

    /**
     * The value is the gradient's offset in view widths; it reverses nothing and restarts from −1
     * on each repeat.
     */
    private val animator = ValueAnimator.ofFloat(-1f, 1f).apply {
        duration = ANIMATION_DURATION.toLong()
        interpolator = AccelerateDecelerateInterpolator()
        repeatCount = ValueAnimator.INFINITE
        startDelay = 0L
        addUpdateListener(this@ShimmerViewTest)
    }


    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * A frame that arrives after detachment stops the loop rather than drawing.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        if (isAttachedToWindow) {
            val fraction = valueAnimator.animatedValue as Float
            updateShader(width.toFloat(), fraction)
            invalidate()
        } else {
            animator.cancel()
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            VISIBLE -> animator.start()

            INVISIBLE, GONE -> animator.cancel()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Called before the size check so the shader always matches the current width, even when
        // the mask is skipped.
        updateShader(w.toFloat(), -1f)
        // The guard matters because preDrawItemPattern advances its loop by the item bitmap's
        // height, which is the view height.
        if (h <= 0 || w <= 0) return
        preDrawItemPattern(w, h)
    }

    /**
     * The mask is dropped here and only rebuilt on the next size change, so onDraw must tolerate a
     * null itemPattern.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        itemPattern?.recycle()
        itemPattern = null
        animator.cancel()
    }

    override fun onDraw(canvas: Canvas) {
        val backgroundColor = edgeColor
        canvas.drawColor(backgroundColor)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), shaderPaint)
        itemPattern?.let {
            canvas.drawBitmap(it, 0f, 0f, paint)
        }
    }

    /**
     * The gradient spans one view width starting at width·fraction, with its brightest stop at 35%
     * of that span. At −1 the band lies fully off the left edge, and at 1 fully off the right
     * edge. E.g. width 100 and fraction 0 put the brightest point at x = 35.
     */
    private fun updateShader(width: Float, fraction: Float) {
        val offset = width * fraction
        val shader = LinearGradient(
            offset, 0f,
            offset + width, 0f,
            shaderColors,
            floatArrayOf(0f, 0.35f, 1f),
            Shader.TileMode.CLAMP
        )
        shaderPaint.shader = shader
    }

    /**
     * Stacks copies of the item bitmap down the view until its height is covered, then SRC_IN
     * turns every kept pixel black while preserving its alpha.
     */
    private fun preDrawItemPattern(width: Int, height: Int) {
        val newItemPattern = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(newItemPattern)
        val itemBitmap = getItemBitmap(width)
        var offsetY = 0
        while (true) {
            canvas.drawBitmap(itemBitmap, 0f, offsetY.toFloat(), paint)
            offsetY += itemBitmap.height
            if (offsetY >= canvas.height) break
        }
        canvas.drawColor(ITEM_PATTERN_BG_COLOR, PorterDuff.Mode.SRC_IN)
        itemPattern = newItemPattern
    }

    /**
     * An ALPHA_8 bitmap filled opaque; DST_IN with a paint of alpha 0 clears alpha inside the
     * rounded rectangle, leaving opaque only the areas outside it. Its height comes from the view,
     * not from a parameter.
     */
    private fun getItemBitmap(width: Int): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.argb(255, 0, 0, 0))
        val paint = Paint().apply {
            isAntiAlias = true
            color = Color.argb(0, 0, 0, 0)
            xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        }
        val rect = RectF(0f, 0f, this.width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        return bitmap
    }
}
