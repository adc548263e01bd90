/*
 * Supplies the platform Vibrator for the running API level and builds a two-link chain of
 * vibration handlers. HapticVibrationHandler is the head of the chain, and TimeVibrationHandler is
 * set as its next link. Callers receive only the head, so every request enters the chain at the
 * haptic handler.
 */
package com.fensanix.kegel.framework.managers.vibration

import android.content.Context
import android.os.Vibrator
import android.os.VibratorManager
import com.fensanix.kegel.common.sdk.VersionProvider

object VibratorProvider {

    /**
     * From API 31 (S) the default vibrator comes from VibratorManager; before that from the
     * deprecated VIBRATOR_SERVICE.
     */
    @Suppress("DEPRECATION")
    fun getVibrator(context: Context): Vibrator =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            (context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager).defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

    /**
     * Amplitude pulses where the vibrator controls amplitude; otherwise the time handler, which
     * ends the chain, turns power into a duration.
     */
    fun getVibrationHandler(vibrator: Vibrator, versionProvider: VersionProvider): VibrationHandler {
        val handler = HapticVibrationHandler(vibrator, versionProvider)
        // Both links get the same vibrator and versionProvider, so they drive one device vibrator;
        // the link must be set before the head is returned or the time fallback would be absent.
        handler.setNext(TimeVibrationHandler(vibrator, versionProvider))
        return handler
    }
}
