/*
 * Builds broadcast PendingIntents for a receiver class, either creating or updating one, or only
 * looking up an existing match and returning null when none exists.
 */
package com.fensanix.kegel.framework.alarm.intent

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.os.Bundle

interface IntentFactory {
    fun <T: BroadcastReceiver> getBroadcastIntent(
        extras: Bundle,
        requestCode: Int,
        receiverClass: Class<T>
    ): PendingIntent

    fun <T: BroadcastReceiver> getExistedBroadcastIntentOrNull(
        extras: Bundle,
        requestCode: Int,
        receiverClass: Class<T>
    ): PendingIntent?
}
