/*
 * Declares a read of the current volume and a sound-enabled check.
 */
package com.fensanix.kegel.framework.managers.audio

interface SystemAudioStateManager {
    val volume: Int
    fun isSystemSoundEnabled(): Boolean
}
