/*
 * Builds a toolbar with a centered title, a left back container and a right image, all taken from
 * a view binding. It is set up first from TextToolbar XML attributes and then through setters. The
 * init block reads the text, the icon, the back button visibility, a rotated back button state and
 * an optional title size. It recycles the TypedArray in finally even if a read throws. The public
 * setters change the title text, size, font, color or auto-sizing, the back button visibility and
 * the right image.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.LayoutToolbarCenterTextBinding

private const val MIN_TEXT_SIZE_SP = 6
private const val MAX_TEXT_SIZE_SP = 32
private const val TEXT_GRANULARITY_SP = 1
private const val DEFAULT_MAX_LINES = 1

class TextToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutToolbarCenterTextBinding by inflateViewBinding()
    /**
     * These fields read binding while the object is being built, before init runs. backButton here
     * is the left container, not binding.backButton, and setBackButtonVisibility changes both.
     */
    val backButton = binding.leftContainer
    val rightContainer = binding.rightContainer

    init {
        setBackgroundColor(Color.TRANSPARENT)
        elevation = 0F
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TextToolbar, 0, 0
        )

        try {
            setShowText(typedArray.getString(R.styleable.TextToolbar_text))
            setIcon(typedArray.getDrawable(R.styleable.TextToolbar_icon))
            backButton.visibility = if (
                typedArray.getBoolean(
                    R.styleable.TextToolbar_backButtonVisibility, false
                )
            ) View.VISIBLE else View.GONE

            if (typedArray.getBoolean(
                    R.styleable.TextToolbar_backButtonBottomState,
                    false
                )
            ) {
                // When backButtonBottomState is true, -90 degrees turns the back arrow a quarter
                // turn counterclockwise.
                binding.backButton.rotation = -90f
            }

            // getDimensionPixelSize converts the dimension to whole pixels, so the size is applied
            // in COMPLEX_UNIT_PX. A missing or zero attribute keeps the size set by the layout.
            val titleTextSize = typedArray.getDimensionPixelSize(
                R.styleable.TextToolbar_titleTextSize,
                0
            ).toFloat()
            if (titleTextSize > 0) {
                binding.centerTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
            }
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * invalidate and requestLayout follow the text change so the toolbar redraws and measures
     * again with the new title.
     */
    fun setShowText(showText: String?) {
        binding.centerTitleText.text = showText
        invalidate()
        requestLayout()
    }

    /**
     * minTextSize is always 6
     * maxTextSize is any value
     * stepSize is always 1
     */
    fun setAutoSizeTextTypeUniformAndMaxLines(
        maxTextSizeSp: Int = MAX_TEXT_SIZE_SP, maxLines: Int = DEFAULT_MAX_LINES
    ) {
        // maxLines is applied after the auto-size setup. With the defaults, the title scales in
        // whole sp between 6 and 32 on a single line.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            binding.centerTitleText,
            MIN_TEXT_SIZE_SP,
            maxTextSizeSp,
            TEXT_GRANULARITY_SP,
            TypedValue.COMPLEX_UNIT_SP
        )
        binding.centerTitleText.maxLines = maxLines
    }

    /**
     * Takes a color resource id, not a color value, and resolves it through context.getColor.
     */
    fun setTitleColor(@ColorRes color: Int) {
        binding.centerTitleText.setTextColor(context.getColor(color))
    }

    fun setTextSize(sp: Int) {
        binding.centerTitleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp.toFloat())
    }

    fun setTextFont(@FontRes font: Int) {
        binding.centerTitleText.typeface = ResourcesCompat.getFont(context, font)
    }

    fun setBackButtonVisibility(isVisible: Boolean) {
        backButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.backButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setIcon(draw: Drawable?) {
        binding.rightImage.setImageDrawable(draw)
    }
    /**
     * Only sets a background resource on the right image, and nothing in this class clears it
     * again.
     */
    fun enableBlackBackground() {
        binding.rightImage.setBackgroundResource(R.drawable.ic_lesson_text_light_theme_background)
    }
}
