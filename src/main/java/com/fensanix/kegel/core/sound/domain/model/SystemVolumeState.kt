/*
 * Models system volume as either muted or an updated level, and isEnabled is true only for
 * Updated.
 */
package com.fensanix.kegel.core.sound.domain.model

sealed class SystemVolumeState {

    data object Muted : SystemVolumeState()

    data class Updated(val volume: Int) : SystemVolumeState()

    fun isEnabled(): Boolean = this is Updated
}
