/*
 * Handles an alarm broadcast by showing a reminder notification, then calling update on a
 * NearestReminderManagerImpl built from the injected Storage. Both managers are created anew in
 * each onReceive call, so the lateinit fields are always assigned before they are read.
 */
package com.fensanix.kegel.screens.reminders.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManagerImpl
import com.fensanix.kegel.framework.managers.notify.NotificationManager
import com.fensanix.kegel.framework.managers.notify.NotificationManagerImpl
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.framework.util.string.StringFormaterImpl
import com.fensanix.kegel.screens.reminders.manager.NearestReminderManager
import com.fensanix.kegel.screens.reminders.manager.NearestReminderManagerImpl

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * A [BroadcastReceiver] that receives intents that were previously registered via AlarmManager
 */
class RemindersAlarmReceiver: BroadcastReceiver(), KoinComponent {


    private lateinit var nearestReminderManager: NearestReminderManager
    private lateinit var notificationManager: KegelNotificationManager
    private var providerNotificationManager: NotificationManager = NotificationManagerImpl()

    /**
     * Koin resolves Storage lazily on first access, which happens in onReceive.
     */
    private val storage: Storage by inject()

    override fun onReceive(context: Context, intent: Intent) {
        notificationManager = KegelNotificationManagerImpl(
            notificationManager = NotificationManagerImpl(),
            stringFormater = StringFormaterImpl(),
            context = context
        )
        val notificationBuilder = notificationManager.getReminderNotificationOneHour(context, "REMINDERS_START_WORKOUT")
        // The cast relies on notificationManager having just been assigned a
        // KegelNotificationManagerImpl; getNM is taken from it, while the builder is shown through
        // the separate providerNotificationManager.
        providerNotificationManager.showRemindersNotification((notificationManager as KegelNotificationManagerImpl).getNM(context), notificationBuilder)

        // Runs after the notification is shown, every time an alarm fires.
        nearestReminderManager = NearestReminderManagerImpl(storage = storage)
        nearestReminderManager.update()
    }
}
