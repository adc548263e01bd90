/*
 * Contract for starting a power-scaled vibration and for stopping it.
 */
package com.fensanix.kegel.framework.managers

interface VibrationManager {
    fun setVibration(powerFactor: Float)
    fun stopVibration()
}
