/*
 * Contract for starting a vibration at a given power and cancelling it.
 */
package com.fensanix.kegel.framework.managers.vibration

interface VibrationManager {
    fun setVibration(power: Float)
    fun stopVibration()
}
