/*
 * Creates float ValueAnimators whose duration and start delay are divided by an animation scale.
 * The scale is read once from the system setting at construction. A setting below 1.0, including
 * the 0.0 fallback when it is unset, is replaced by updateDurationScaleToStandard's result.
 */
package com.fensanix.kegel.framework.util

import android.animation.ValueAnimator
import android.content.Context
import android.provider.Settings
import com.fensanix.kegel.extensions.updateDurationScaleToStandard

class KegelValueAnimatorSource(context: Context) {

    private var animScale: Float = 0f
    private val settingsAnimScale: Float = Settings.Global.getFloat(
        context.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0.0f
    )

    init {
        // Runs once per instance, so a change to the system setting is only picked up by a new
        // KegelValueAnimatorSource.
        animScale = if (settingsAnimScale < 1.0f) {
            updateDurationScaleToStandard()
        } else settingsAnimScale

    }
    fun getInstance(fromValue: Float = 0f, toValue: Float, animDuration: Long, animStartDelay: Long? = null): ValueAnimator {
        return ValueAnimator.ofFloat(fromValue, toValue).apply {
            // Example: animDuration 1000 at scale 2.0 sets 500 ms, which the system's animator
            // scale then stretches back toward 1000 ms.
            duration = (animDuration / animScale).toLong()
            animStartDelay?.let {
                startDelay = (it / animScale).toLong()
            }
        }
    }
}
