/*
 * Fetches SensorManager from the context through ContextCompat on every read of instance, and
 * throws IllegalArgumentException if the system returns null.
 */
package com.fensanix.kegel.common.sdk.orientation.sensor.provider

import android.content.Context
import android.hardware.SensorManager
import androidx.core.content.ContextCompat

class SystemSensorManagerProviderImpl(
    private val context: Context,
) : SystemSensorManagerProvider {

    override val instance: SensorManager
        get() = requireNotNull(ContextCompat.getSystemService(context, SensorManager::class.java))
}
