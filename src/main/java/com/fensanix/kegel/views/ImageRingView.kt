/*
 * A compound view of an image drawn over a circle view, inflated through ViewImageRingBinding. The
 * image comes from the irvImageSrc attribute at construction, or later from loadDrawable.
 * setImageSize resizes the whole view and makes the circle 80 percent of that size.
 * setCircleBackground sets the circle's drawable and sizes it to the view's current laid-out size.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.fensanix.kegel.R
import com.fensanix.kegel.base.binding.inflateViewBinding
import com.fensanix.kegel.databinding.ViewImageRingBinding
import com.fensanix.kegel.extensions.loadDrawable

class ImageRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by inflateViewBinding<ViewImageRingBinding>()

    init {
        // The typed array is recycled right after the drawable is read; a missing attribute yields
        // null, and so no image.
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ImageRingView,
            0,
            0
        ).apply {
            binding.apply {
                imageView.setImageDrawable(
                    getDrawable(R.styleable.ImageRingView_irvImageSrc)
                )
            }
        }.recycle()
    }

    fun loadDrawable(@DrawableRes drawableRes: Int) {
        binding.imageView.loadDrawable(drawableRes)
    }

    fun setImageSize(width: Int, height: Int) {
        // layoutParams must already exist here; for example, 200 × 100 gives a 160 × 80 circle,
        // with both values truncated to Int.
        val mainParams = this.layoutParams
        mainParams.width = width
        mainParams.height = height

        val circleParams = binding.imageRingCircleView.layoutParams
        circleParams.width = (width * 0.8).toInt()
        circleParams.height = (height * 0.8).toInt()

        this.layoutParams = mainParams
        binding.imageRingCircleView.layoutParams = circleParams
        binding.imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        invalidate()
    }

    fun setCircleBackground(@DrawableRes resId: Int) {
        val circleParams = binding.imageRingCircleView.layoutParams
        // These are the laid-out size, so before the first layout they are 0.
        circleParams.width = width
        circleParams.height = height

        binding.imageRingCircleView.setBackgroundResource(resId)
    }

    private fun updateImageSize(width: Int, height: Int) {
        val imageViewParams = binding.imageView.layoutParams

        layoutParams.width = width / 2
        layoutParams.height = height / 2

        binding.imageView.layoutParams = imageViewParams
        binding.imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
    }
}
