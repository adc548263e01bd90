/*
 * Resets the animator duration scale to 1 when the global setting is below 1, calling
 * ValueAnimator's static setter by reflection and logging any failure.
 */
package com.fensanix.kegel.extensions

import android.animation.ValueAnimator
import android.content.Context
import android.provider.Settings
import io.sentry.android.core.SentryLogcatAdapter

/**
 * Returns 1f if the reflective call succeeded and 0f if it threw.
 */
fun updateDurationScaleToStandard(): Float = runCatching {
    ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType)
        .invoke(null, 1f)
}
    .onFailure {
        SentryLogcatAdapter.w("ValueAnimator", "KegelValueAnimatorSource durationScale in activity catch", it)
    }
    .fold({ 1f }, { 0f })

fun Context.checkAnimationDurationScale() {
    // The default of 0f means a missing setting also triggers the reset.
    val scale = Settings.Global.getFloat(
        contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        0f
    )
    if (scale < 1f) {
        updateDurationScaleToStandard()
    }
}
