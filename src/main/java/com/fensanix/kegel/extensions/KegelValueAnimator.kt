/*
 * Builds ValueAnimator instances through a KegelValueAnimatorSource resolved from Koin on each
 * call, so that source must be registered first.
 */
package com.fensanix.kegel.extensions

import android.animation.ValueAnimator
import com.fensanix.kegel.framework.util.KegelValueAnimatorSource
import org.koin.core.component.KoinComponent

object KegelValueAnimator : KoinComponent {
    fun get(fromValue: Float = 0f, toValue: Float, duration: Long, startDelay: Long? = null): ValueAnimator {
        return getKoin().get<KegelValueAnimatorSource>()
            .getInstance(fromValue, toValue, duration, startDelay)
    }
}
