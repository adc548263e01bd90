package com.fensanix.kegel.framework.managers.audio

import android.content.Context
import android.media.AudioManager
import androidx.core.content.ContextCompat
import com.fensanix.kegel.extensions.isMoreThanOrTrue
import com.fensanix.kegel.extensions.orZero

private const val SOUND_OFF_VALUE = 0
private const val STREAM_TYPE = AudioManager.STREAM_MUSIC

class SystemAudioStateManagerImpl(context: Context) : SystemAudioStateManager {
    /**
     * Nullable because getSystemService may return null, so both getters handle a missing
     * AudioManager.
     */
    private val audioManager: AudioManager? =
        ContextCompat.getSystemService(context, AudioManager::class.java)

    override val volume: Int
        get() = audioManager?.getStreamVolume(STREAM_TYPE).orZero()

    /**
     * A music stream volume of zero counts as sound off. The value is read fresh on every call.
     */
    override fun isSystemSoundEnabled(): Boolean = audioManager?.getStreamVolume(STREAM_TYPE)
        .isMoreThanOrTrue(SOUND_OFF_VALUE)
}
