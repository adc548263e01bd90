/*
 * Vibrates for a TimePattern duration through the plain duration overload.
 */
package com.fensanix.kegel.framework.managers.vibration

import android.os.Vibrator

class DefaultVibrationHandler(private val vibrator: Vibrator) : VibrationHandler(), TimePattern {

    override fun doHandle(power: Float): Boolean {
        vibrator.vibrate(getTimePattern(power))
        // Always true, so the chain stops here.
        return true
    }
}
