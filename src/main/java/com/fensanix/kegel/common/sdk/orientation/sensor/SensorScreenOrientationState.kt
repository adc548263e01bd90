/*
 * Orientation states published by the sensor detector; Undefined covers both no reading yet and no
 * accelerometer.
 */
package com.fensanix.kegel.common.sdk.orientation.sensor

enum class SensorScreenOrientationState {
    Undefined,
    Portrait,
    Landscape
}
