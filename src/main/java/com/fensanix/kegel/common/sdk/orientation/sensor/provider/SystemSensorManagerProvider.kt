/*
 * Supplies the SensorManager that the orientation detector registers its listener with.
 */
package com.fensanix.kegel.common.sdk.orientation.sensor.provider

import android.hardware.SensorManager

interface SystemSensorManagerProvider {
    val instance: SensorManager
}
