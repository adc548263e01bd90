/*
 * Turns accelerometer readings into a portrait or landscape state published through a StateFlow.
 * The SensorManager is taken from the injected provider once, at construction, and the default
 * accelerometer is looked up from it. start registers the shared listener, whose onSensorChanged
 * overwrites the state on each reading, and stop unregisters it. The state is Undefined until the
 * first reading, and start also sets it to Undefined when it finds no accelerometer.
 */
package com.fensanix.kegel.common.sdk.orientation.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.fensanix.kegel.common.sdk.orientation.sensor.provider.SystemSensorManagerProvider
import kotlin.math.abs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

internal class SensorOrientationDetectorImpl(
    systemSensorManagerProvider: SystemSensorManagerProvider,
) : SensorOrientationDetector {

    private val sensorManager = systemSensorManagerProvider.instance
    /**
     * Null when the device has no accelerometer, and start checks for this.
     */
    private val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

    private val _sensorScreenOrientationState: MutableStateFlow<SensorScreenOrientationState>
        = MutableStateFlow(SensorScreenOrientationState.Undefined)

    override val sensorScreenOrientationState: StateFlow<SensorScreenOrientationState>
        get() = _sensorScreenOrientationState.asStateFlow()

    private val sensorEventListener = object : SensorEventListener {

        override fun onSensorChanged(event: SensorEvent?) {
            event ?: return

            val x = event.values[0]
            val y = event.values[1]

            // Compares gravity along the screen axes. Held upright, y is about 9.8 and x about 0,
            // which gives Portrait. On its side, x is about 9.8, which gives Landscape. Equal
            // magnitudes fall to Landscape.
            val newOrientationState =
                if (abs(y) > abs(x)) SensorScreenOrientationState.Portrait
                else SensorScreenOrientationState.Landscape

            _sensorScreenOrientationState.update { newOrientationState }
        }

        override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) = Unit
    }

    override fun start() {
        if (accelerometer == null) {
            _sensorScreenOrientationState.update { SensorScreenOrientationState.Undefined }
        } else {
            sensorManager.registerListener(
                sensorEventListener,
                accelerometer,
                SensorManager.SENSOR_DELAY_NORMAL,
            )
        }
    }

    override fun stop() {
        sensorManager.unregisterListener(sensorEventListener)
    }
}
