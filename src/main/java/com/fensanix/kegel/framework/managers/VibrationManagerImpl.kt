/*
 * Drives the system vibrator from a power factor. On API 26+ with amplitude control, setVibration
 * sends a fixed short pulse whose amplitude scales with power. Otherwise it sends a
 * default-amplitude pulse whose length scales with power. stopVibration cancels whatever is
 * running.
 */
package com.fensanix.kegel.framework.managers

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import androidx.annotation.RequiresApi

private const val HAPTIC_PULSE_TIME = 17L
private const val MAX_AMPLITUDE = 253

class VibrationManagerImpl(
    context: Context
) : VibrationManager {

    private var vibrator: Vibrator? = null

    init {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Example: 0.5 gives 126.5, truncated to 126, plus 2 yields 128; 1.0 yields 255.
     */
    private fun getAmplitudePattern(powerFactor: Float): Int =
        (powerFactor.times(MAX_AMPLITUDE)).toInt() + 2

    /**
     * Duration in ms: 0.5 gives 50/8 = 6.25, truncated to 6, plus 2 yields 8; 1.0 yields 14.
     */
    private fun getTimePattern(powerFactor: Float): Long =
        powerFactor.times(100).div(8).toLong() + 2

    /**
     * Elvis binds tighter than &&, so a null vibrator counts as having no amplitude control.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun isHapticAvailable(): Boolean =
        isNewApi() && vibrator?.hasAmplitudeControl() ?: false

    private fun isNewApi(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    private fun vibrate(vibrationPattern: Long) {
        if (isNewApi()) {
            try {
                vibrator?.vibrate(
                    VibrationEffect.createOneShot(
                        vibrationPattern,
                        VibrationEffect.DEFAULT_AMPLITUDE
                    )
                )
            } catch (error: Throwable) {
                // Errors are only logged, and the call returns normally.
                Log.w("Vibration-Failure", error.message.toString())
            }
        } else {
            vibrator?.vibrate(vibrationPattern)
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun vibrateWithAmplitude(amplitudePattern: Int) {
        vibrator?.vibrate(
            VibrationEffect.createOneShot(
                HAPTIC_PULSE_TIME,
                amplitudePattern
            )
        )
    }

    override fun setVibration(power: Float) {
        // Zero or negative power does nothing and leaves any running vibration as it is.
        if (power > 0.0f) {
            if (isHapticAvailable()) {
                vibrateWithAmplitude(getAmplitudePattern(power))
            } else {
                vibrate(getTimePattern(power))
            }
        }
    }

    override fun stopVibration() {
        vibrator?.cancel()
    }
}
