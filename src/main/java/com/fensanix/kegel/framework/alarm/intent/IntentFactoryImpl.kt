/*
 * Wraps PendingIntent.getBroadcast for a receiver class with the given extras and request code.
 * getBroadcastIntent passes FLAG_UPDATE_CURRENT, so a matching existing intent takes the new
 * extras, while getExistedBroadcastIntentOrNull passes FLAG_NO_CREATE to look one up without
 * creating it. Both add FLAG_IMMUTABLE, so receivers cannot alter the intent.
 */
package com.fensanix.kegel.framework.alarm.intent

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle

internal class IntentFactoryImpl(
    private val context: Context
) : IntentFactory {
    override fun <T : BroadcastReceiver> getBroadcastIntent(
        extras: Bundle,
        requestCode: Int,
        receiverClass: Class<T>,
    ): PendingIntent {
        // The non-null assertion relies on getBroadcast creating the intent when none exists,
        // which it does whenever FLAG_NO_CREATE is absent.
        return intentFor(
            extras = extras,
            requestCode = requestCode,
            receiverClass = receiverClass,
            flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )!!
    }

    override fun <T : BroadcastReceiver> getExistedBroadcastIntentOrNull(
        extras: Bundle,
        requestCode: Int,
        receiverClass: Class<T>,
    ): PendingIntent? {
        return intentFor(
            extras = extras,
            requestCode = requestCode,
            receiverClass = receiverClass,
            flags = PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE,
        )
    }

    private fun <T : BroadcastReceiver> intentFor(
        extras: Bundle,
        requestCode: Int,
        receiverClass: Class<T>,
        flags: Int,
    ): PendingIntent? {
        // PendingIntent matching compares receiver component and request code but ignores extras,
        // so two calls differing only in extras address the same PendingIntent.
        val intent = Intent(context, receiverClass).apply {
            putExtras(extras)
        }

        return PendingIntent.getBroadcast(
            context,
            requestCode,
            intent,
            flags
        )
    }
}
