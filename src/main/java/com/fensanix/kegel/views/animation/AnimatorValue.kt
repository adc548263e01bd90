/*
 * Exposes a configured ValueAnimator, implemented by every Animator subclass.
 */
package com.fensanix.kegel.views.animation

import android.animation.ValueAnimator

interface AnimatorValue {
    val animator: ValueAnimator
}
