/*
 * Emits one event when the device sensor reports an orientation opposite to the screen's current
 * one after the user has switched orientation manually. onUserChangeOrientation sets the skip flag
 * and starts the detector. The flow's collector drops the first sensor update while that flag is
 * set, emits once on a mismatch, then stops collecting. Closing the flow stops the detector and
 * sets the flag again, so the next collection restarts the detector in onStart.
 */
package com.fensanix.kegel.stretching.workout.ui.controller

import com.fensanix.kegel.common.sdk.orientation.OrientationManager
import com.fensanix.kegel.common.sdk.orientation.sensor.SensorOrientationDetector
import com.fensanix.kegel.common.sdk.orientation.sensor.SensorScreenOrientationState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class StretchingWorkoutUserOrientationController(
    private val sensorOrientationDetector: SensorOrientationDetector,
    private val orientationManager: OrientationManager
) {

    /**
     * Set by a manual change and by closing the flow; the next sensor update clears it and is
     * dropped.
     */
    private var wasUserChangedOrientation = false


    val resetUserOrientationEvent: Flow<Unit> = callbackFlow {
        val job = launch {
            sensorOrientationDetector.sensorScreenOrientationState.collect {
                // The first sensor update after a manual change is ignored
                if (wasUserChangedOrientation) {
                    wasUserChangedOrientation = false
                    return@collect
                }
                if (isUserOrientationInvalid(it)) {
                    send(Unit)
                    // Cancels only the collecting job, so each collection sends at most one event;
                    // the channel stays open until the collector leaves.
                    this@launch.cancel()
                }
            }
        }

        awaitClose {
            job.cancel()
            // This makes onStart restart the detector on the next collection and skip that
            // collection's first update.
            wasUserChangedOrientation = true
            sensorOrientationDetector.stop()
        }
    }.onStart {
        if (wasUserChangedOrientation) {
            sensorOrientationDetector.start()
        }
    }


    fun onUserChangeOrientation() {
        wasUserChangedOrientation = true
        sensorOrientationDetector.start()
    }

    private fun isUserOrientationInvalid(
        state: SensorScreenOrientationState
    ): Boolean {
        // For example, a portrait screen with a Landscape sensor state gives true; any other
        // pairing gives false.
        return if (orientationManager.isPortraitOrientation()) {
            state == SensorScreenOrientationState.Landscape
        } else {
            state == SensorScreenOrientationState.Portrait
        }
    }

}
