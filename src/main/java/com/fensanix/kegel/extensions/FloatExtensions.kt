package com.fensanix.kegel.extensions

import android.content.res.Resources

/**
 * Uses system display density, e.g. 8f at 3.0 gives 24f.
 */
fun Float.dpToPx(): Float {
    val density = Resources.getSystem().displayMetrics.density
    return this * density
}

fun Float?.orZero() = this ?: 0F
