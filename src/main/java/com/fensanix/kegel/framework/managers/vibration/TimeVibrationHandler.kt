/*
 * Vibrates at the default amplitude for a duration that TimePattern derives from power, and always
 * reports success, so no later handler in the chain runs.
 */
package com.fensanix.kegel.framework.managers.vibration

import android.os.VibrationEffect
import android.os.Vibrator
import com.fensanix.kegel.common.sdk.VersionProvider

class TimeVibrationHandler(
    private val vibrator: Vibrator,
    private val versionProvider: VersionProvider
) : VibrationHandler(), TimePattern {

    override fun doHandle(power: Float): Boolean {
        if (versionProvider.isAtLeastT()) {
            vibrator.vibrate(getTimeEffect(getTimePattern(power)), getVibrationAttrs())
        } else {
            vibrator.vibrate(getTimeEffect(getTimePattern(power)))
        }
        return true
    }

    /**
     * Amplitude -1 is VibrationEffect.DEFAULT_AMPLITUDE, so the device picks the strength.
     */
    private fun getTimeEffect(durationMs: Long): VibrationEffect =
        VibrationEffect.createOneShot(durationMs, -1)
}
