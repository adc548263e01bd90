package com.fensanix.kegel.common.sdk.orientation.sensor

import kotlinx.coroutines.flow.StateFlow

/**
 * Gets the current device orientation via the accelerometer sensor.
 *
 * **IMPORTANT** sensor requires to be started and obtain data asynchronously so when orientation changes
 * it takes time to receive a signal with new orientation.
 */
interface SensorOrientationDetector {

    val sensorScreenOrientationState: StateFlow<SensorScreenOrientationState>

    /**
     * Pair each start with stop; the listener stays registered until then.
     */
    fun start()

    fun stop()
}
