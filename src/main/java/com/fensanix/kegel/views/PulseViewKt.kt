/*
 * Holds the alpha bounds used to clamp the pulse gradient, plus an sp-to-pixel conversion.
 */
@file:JvmName("PulseViewKt")

package com.fensanix.kegel.views

import android.content.Context
import android.util.TypedValue

internal const val MIN_ALPHA_VALUE = 0f
internal const val MAX_ALPHA_VALUE = 255f
internal fun Float.spToPx(context: Context): Float {
    // Uses the display's scaled density, so the user's font scale setting affects the result.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, context.resources.displayMetrics)
}
