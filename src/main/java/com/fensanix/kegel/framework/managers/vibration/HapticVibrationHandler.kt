/*
 * Plays a short pulse of fixed length whose strength scales with power, but only on vibrators with
 * amplitude control; otherwise it returns false, so handle passes power to the next handler in the
 * chain.
 */
package com.fensanix.kegel.framework.managers.vibration

import android.os.VibrationEffect
import android.os.Vibrator
import com.fensanix.kegel.common.sdk.VersionProvider

class HapticVibrationHandler(
    private val vibrator: Vibrator,
    private val versionProvider: VersionProvider
) : VibrationHandler() {

    override fun doHandle(power: Float): Boolean {
        return if (vibrator.hasAmplitudeControl()) {
            // When versionProvider reports T or later, the effect is played with media usage
            // attributes.
            if (versionProvider.isAtLeastT()) {
                vibrator.vibrate(
                    getAmplitudeEffect(
                        getAmplitudePattern(power)
                    ),
                    getVibrationAttrs()
                )
            } else {
                vibrator.vibrate(getAmplitudeEffect(getAmplitudePattern(power)))
            }
            true
        } else false
    }

    private fun getAmplitudeEffect(amplitude: Int): VibrationEffect =
        VibrationEffect.createOneShot(HAPTIC_PULSE_TIME, amplitude)

    // Keeps the amplitude above zero, which createOneShot rejects
    private fun getAmplitudePattern(powerFactor: Float): Int {
        // Power 0.5 gives 253 × 0.5 = 126.5, truncated to 126, plus 2 = 128; power 1.0 gives 255.
        return (MAX_AMPLITUDE * powerFactor).toInt() + 2
    }
}
