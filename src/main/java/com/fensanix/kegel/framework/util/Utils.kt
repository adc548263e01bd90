/*
 * Builds an animator from 0 to toValue, forwards each frame's value to update, and starts it
 * unless told not to.
 */
package com.fensanix.kegel.framework.util

import com.fensanix.kegel.extensions.KegelValueAnimator

/**
 * update is crossinline because it is invoked inside the listener lambda, where non-local returns
 * are not allowed.
 */
inline fun createAnimator(
    toValue: Float = 100f, startAnimation: Boolean = true, animDuration: Long = 1000L, crossinline update: (Float) -> Unit
) {
    KegelValueAnimator.get(0f, toValue, animDuration).apply {
        addUpdateListener {
            // The cast assumes the animator produces Float values, which holds for float
            // animators.
            update(it.animatedValue as Float)
        }
        if (startAnimation) {
            start()
        }
    }
}
