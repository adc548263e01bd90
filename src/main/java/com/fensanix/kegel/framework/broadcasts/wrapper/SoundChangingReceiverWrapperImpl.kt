/*
 * Turns system volume-change broadcasts into a Unit flow. registerReceiver attaches a single
 * receiver built at construction. Each matching broadcast launches a coroutine on a background
 * scope that emits into a shared flow. unregisterReceiver cancels that scope first and then
 * detaches the receiver. Call registerReceiver before unregisterReceiver, and use each instance
 * for one listening session only.
 */
package com.fensanix.kegel.framework.broadcasts.wrapper

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import com.fensanix.kegel.extensions.registerBroadcastReceiver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"

class SoundChangingReceiverWrapperImpl(private val context: Context) : SoundChangingReceiverWrapper {

    /**
     * This flow has no replay and no buffer. emit suspends until current collectors take the
     * value, and with no collectors the event is simply dropped.
     */
    private val _onReceiveEvent = MutableSharedFlow<Unit>()
    override val onReceiveEvent: Flow<Unit> = _onReceiveEvent

    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private val volumeChangeIntentFilter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
    private val receiver: BroadcastReceiver = createReceiver()

    override fun registerReceiver() {
        context.registerBroadcastReceiver(
            receiver,
            volumeChangeIntentFilter,
        )
    }

    override fun unregisterReceiver() {
        // Cancelling the scope is permanent. If the receiver is registered again later, broadcasts
        // launch nothing and the flow stays silent.
        coroutineScope.cancel()
        context.unregisterReceiver(receiver)
    }

    private fun createReceiver(): BroadcastReceiver {
        return object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == VOLUME_CHANGED_ACTION) {
                    coroutineScope.launch {
                        _onReceiveEvent.emit(Unit)
                    }
                }
            }
        }
    }
}
