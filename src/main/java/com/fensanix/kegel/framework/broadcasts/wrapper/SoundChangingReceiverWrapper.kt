/*
 * Lets callers start and stop listening, and collect one Unit for each event received.
 */
package com.fensanix.kegel.framework.broadcasts.wrapper

import kotlinx.coroutines.flow.Flow

interface SoundChangingReceiverWrapper {
    fun registerReceiver()
    fun unregisterReceiver()

    val onReceiveEvent: Flow<Unit>
}
