/*
 * Sends positive power to the injected handler chain and logs any throwable through Sentry instead
 * of crashing. stopVibration cancels the vibrator directly.
 */
package com.fensanix.kegel.framework.managers.vibration

import android.os.Vibrator
import io.sentry.android.core.SentryLogcatAdapter

class VibrationManagerImpl(
    private val vibrator: Vibrator,
    private val vibrationHandler: VibrationHandler
) : VibrationManager {

    override fun setVibration(power: Float) {
        // Zero and negative power do nothing; NaN gets through, since NaN <= 0 is false.
        if (!(power <= 0f)) {
            try {
                // Any failure while vibrating is logged instead of being rethrown
                vibrationHandler.handle(power)
            } catch (t: Throwable) {
                SentryLogcatAdapter.w(
                    "Vibration-Failure",
                    t.message.toString()
                )
            }
        }
    }

    override fun stopVibration() {
        vibrator.cancel()
    }
}
