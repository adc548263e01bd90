/*
 * Turns the system volume-changed broadcast into two flows. volumeChanges registers its own
 * receiver for each collector and unregisters it when collection ends, emitting the mapped current
 * volume on each broadcast. statusChangesFlow is fed by one shared receiver that listens only
 * between paired register() and unregister() calls, emitting whether system sound is enabled.
 */
package com.fensanix.kegel.core.sound.domain

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.fensanix.kegel.core.sound.domain.mapper.mapToSystemVolumeState
import com.fensanix.kegel.core.sound.domain.model.SystemVolumeState
import com.fensanix.kegel.extensions.registerBroadcastReceiver
import com.fensanix.kegel.framework.managers.audio.SystemAudioStateManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow

// Hidden system broadcast sent when any stream volume changes
const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"

class SystemSoundChangedStatusReceiver(
    private val context: Context,
    val systemAudioStateManager: SystemAudioStateManager,
) {

    private val volumeChangeIntentFilter = IntentFilter(VOLUME_CHANGED_ACTION)

    private val receiver = createReceiver()

    /**
     * With no replay, new collectors see only later changes. The one-slot buffer lets tryEmit in
     * the broadcast callback succeed without suspending, and further emissions are dropped while a
     * collector lags.
     */
    private val _statusChangesFlow = MutableSharedFlow<Boolean>(
        replay = 0,
        extraBufferCapacity = 1,
    )


    val volumeChanges: Flow<SystemVolumeState> = callbackFlow {
        val volumeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent?.action == VOLUME_CHANGED_ACTION) {
                    // trySend never suspends the broadcast callback; it drops the value when the
                    // channel is full.
                    trySend(mapToSystemVolumeState(systemAudioStateManager.volume))
                }
            }
        }

        context.registerBroadcastReceiver(volumeReceiver, IntentFilter(VOLUME_CHANGED_ACTION))
        awaitClose { context.unregisterReceiver(volumeReceiver) }
    }

    val statusChangesFlow: Flow<Boolean> get() = _statusChangesFlow.asSharedFlow()

    fun register() {
        context.registerBroadcastReceiver(receiver, volumeChangeIntentFilter)
    }

    fun unregister() {
        context.unregisterReceiver(receiver)
    }

    private fun createReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent?) {
                if (intent?.action == VOLUME_CHANGED_ACTION) {
                    _statusChangesFlow.tryEmit(systemAudioStateManager.isSystemSoundEnabled())
                }
            }
        }
    }
}
