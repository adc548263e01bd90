/*
 * Limits the card's corner radius to half its smaller side, so an oversized radius gives a circle
 * or capsule.
 */
package com.fensanix.kegel.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.card.MaterialCardView
import kotlin.math.min

class CircleCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    override fun setRadius(radius: Float) {
        // height / 2 uses integer division. On a 100 x 60 card, radius 40 becomes 30, while 29
        // passes unchanged.
        super.setRadius(if (radius > height / 2 || radius > width / 2) {
            min(height, width) / 2f
        } else radius)
    }
}
