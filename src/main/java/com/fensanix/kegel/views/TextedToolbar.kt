/*
 * Builds a toolbar with left, center and right containers, whose title, back button and right-hand
 * text or close button are shown from XML attributes and setters. It reads the same TextToolbar
 * styleable that TextToolbar uses, for the text, back button visibility and title size, and it
 * recycles the TypedArray in finally. The containers and the back button are getters that read the
 * binding on each access. The visibility setters switch views between VISIBLE and GONE.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatImageView
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.LayoutToolbarCenterTextedBinding

class TextedToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LayoutToolbarCenterTextedBinding by inflateViewBinding()

    init {
        setBackgroundColor(Color.TRANSPARENT)
        elevation = 0F
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.TextToolbar , 0, 0
        )
        try {
            setShowText(typedArray.getString(R.styleable.TextToolbar_text))
            // backButton is a getter declared below it with no backing field, so it already reads
            // the binding here.
            backButton.visibility = if (
                typedArray.getBoolean(R.styleable.TextToolbar_backButtonVisibility, false)
            ) View.VISIBLE else View.GONE
            val titleTextSize = typedArray.getDimensionPixelSize(R.styleable.TextToolbar_titleTextSize, 0).toFloat()
            if (titleTextSize > 0) binding.centerTitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
        } finally {
            typedArray.recycle()
        }
    }

    val leftContainer: FrameLayout get() = binding.leftMenuContainer

    val centerContainer: LinearLayout get() = binding.centerContainer

    val rightContainer: FrameLayout get() = binding.rightMenuContainer

    val backButton: AppCompatImageView get() = binding.backButton

    /**
     * When textSize is given, it goes through the one-argument setTextSize, which takes sp. A null
     * textSize keeps the current size.
     */
    fun setShowText(showText: String?, textSize: Int? = null) {
        binding.centerTitleText.text = showText
        invalidate()
        requestLayout()
        textSize?.let {
            binding.centerTitleText.setTextSize(it.toFloat())
        }
    }

    /**
     * Shows both the right container and the text button. A later showCloseButton hides the text
     * button again.
     */
    fun setRightBtnText(text: String) {
        rightContainer.visibility = View.VISIBLE
        binding.textButton.apply {
            visibility = View.VISIBLE
            this.text = text
        }
    }

    fun setRightBtnTextColor(color: Int) = binding.textButton.setTextColor(color)

    fun setRightBtnVisibility(isVisible: Boolean) {
        rightContainer.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Hides the text and back buttons and shows the close button inside the right container.
     */
    fun showCloseButton() {
        binding.textButton.visibility = View.GONE
        binding.backButton.visibility = View.GONE
        rightContainer.visibility = View.VISIBLE
        binding.closeButton.visibility = View.VISIBLE
    }

    fun setLeftContainerVisibility(visible: Boolean) {
        leftContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setRightContainerVisibility(visible: Boolean) {
        rightContainer.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Each argument is a dimension resource id that getTextSize turns into whole pixels. The final
     * 0 is TypedValue.COMPLEX_UNIT_PX, so the min, max and step values are applied in pixels.
     */
    fun setAutoSizeText(
        @DimenRes autoSizeMinTextSize: Int,
        @DimenRes autoSizeMaxTextSize: Int,
        @DimenRes autoSizeStepGranularity: Int,
    ) = with(binding.centerTitleText) {
        setAutoSizeTextTypeUniformWithConfiguration(
            getTextSize(autoSizeMinTextSize),
            getTextSize(autoSizeMaxTextSize),
            getTextSize(autoSizeStepGranularity),
            0,
        )
    }

    private fun getTextSize(@DimenRes id: Int) = resources.getDimensionPixelSize(id)
}
