/*
 * Sends one event when the sensor reports an orientation opposite to the screen's current one, so
 * the caller can reset the orientation the user chose. A shared flag links the parts. A manual
 * change sets it and starts the sensor, and the first reading after that is skipped. Closing the
 * flow stops the sensor and sets the flag again, so the next collection restarts the sensor and
 * skips one reading.
 */
package com.fensanix.kegel.feature.fitness.workout.ui.controller

import com.fensanix.kegel.common.sdk.orientation.OrientationManager
import com.fensanix.kegel.common.sdk.orientation.sensor.SensorOrientationDetector
import com.fensanix.kegel.common.sdk.orientation.sensor.SensorScreenOrientationState
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class FitnessWorkoutUserOrientationController(
	private val sensorOrientationDetector: SensorOrientationDetector,
	private val orientationManager: OrientationManager
) {
	private var wasUserChangedOrientation = false

	val resetUserOrientationEvent: Flow<Unit> =
		callbackFlow {
			val job =
				launch {
					sensorOrientationDetector.sensorScreenOrientationState
						.collect { sensorScreenOrientationState ->
							// Skip one sensor reading after the user changed orientation manually
							if (wasUserChangedOrientation) {
								wasUserChangedOrientation = false
								return@collect
							}

							if (isUserOrientationInvalid(sensorScreenOrientationState)) {
								send(Unit)
								// Ends this collection job after the one event. The flow itself
								// stays open until its collector closes it.
								cancel()
							}
						}
				}

			awaitClose {
				job.cancel()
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

	private fun isUserOrientationInvalid(state: SensorScreenOrientationState): Boolean {
		// For example, a portrait screen with a sensor reading of Landscape counts as invalid.
		return if (orientationManager.isPortraitOrientation()) {
			state == SensorScreenOrientationState.Landscape
		} else {
			state == SensorScreenOrientationState.Portrait
		}
	}
}
