/*
 * Scales the drawable uniformly so it covers the view's padded content area. The matrix holds only
 * a scale with no translation, so the image stays pinned to the top-left and any overflow is cut
 * off at the bottom or right. The matrix is rebuilt after the first layout, whenever a drawable is
 * set and whenever the size changes, so it always reflects the current size and image.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {
    init {
        // With MATRIX scale type, ImageView draws using imageMatrix as given instead of its own
        // fitting.
        scaleType = ImageView.ScaleType.MATRIX

        // Sizes are known only after layout. The listener removes itself; later size or
        // drawable changes recompute the matrix through the overrides below.
        if (isLaidOut && !isLayoutRequested) {
            recomputeImgMatrix()
        } else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int,
                                            oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    v.removeOnLayoutChangeListener(this)
                    recomputeImgMatrix()
                }
            })
        }
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        recomputeImgMatrix()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        recomputeImgMatrix()
    }

    private fun recomputeImgMatrix() {
        // Without a drawable there is nothing to scale, and the matrix is left as it is.
        val d = drawable ?: return
        val matrix = imageMatrix

        val scaleFactor: Float
        val width = width - paddingLeft - paddingRight
        val height = height - paddingTop - paddingBottom
        val dwidth = d.intrinsicWidth
        val dheight = d.intrinsicHeight
        val heightBasedScaleFactor: Float = height.toFloat() / dheight
        val widthBasedScaleFactor: Float = width.toFloat() / dwidth

        // Compares aspect ratios by cross-multiplying. With a 100x200 content area and a 100x100
        // drawable, 100*200 > 100*100, so the height factor 2 is used: the image becomes 200x200
        // and 100 px are cropped on the right. Otherwise width is matched and the excess height is
        // cropped at the bottom.
        if (dwidth * height > width * dheight) {
            scaleFactor = heightBasedScaleFactor
        } else {
            scaleFactor = widthBasedScaleFactor
        }

        // setScale replaces whatever the matrix held before, so repeated recomputes don't
        // compound; assigning it back applies it.
        matrix.setScale(scaleFactor, scaleFactor)
        imageMatrix = matrix
    }
}
