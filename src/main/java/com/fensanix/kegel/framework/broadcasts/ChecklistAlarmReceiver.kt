/*
 * Turns a fired alarm broadcast into a checklist or onboarding reminder notification. onReceive
 * reads two serialized enum extras: the alarm time slot and the notification type. It returns
 * without doing anything unless both are present and of the expected type. It then picks the push
 * variant and notification id from the slot. Koin supplies the notification and reminder managers,
 * and only the TWENTY_ONE slot goes on to ask the reminder manager for a further reminder.
 */
package com.fensanix.kegel.framework.broadcasts

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.fensanix.kegel.framework.managers.notify.ChecklistDeferredReminderManager
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManagerImpl
import com.fensanix.kegel.framework.managers.notify.NotificationAlarmTime
import com.fensanix.kegel.framework.managers.notify.ReminderNotificationType
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * KoinComponent is needed because the system, not Koin, creates receivers; the injected fields are
 * resolved lazily the first time onReceive touches them.
 */
class ChecklistAlarmReceiver : BroadcastReceiver(), KoinComponent {

    private val notificationManager: KegelNotificationManager by inject()
    private val reminderManager: ChecklistDeferredReminderManager by inject()

    override fun onReceive(context: Context, intent: Intent?) {
        intent ?: return
        // This check passes when either extra exists; the two null checks further down still
        // require both, so an intent carrying only one of them ends at one of those returns.
        if (!(intent.hasExtra("CHECKLIST_REMINDER_ALARM_TYPE") || intent.hasExtra(
                "CHECKLIST_REMINDER_NOTIFICATION_TYPE"
            ))
        ) {
            return
        }
        // The typed getSerializableExtra overload exists only from API 33; older releases use the
        // untyped call with a safe cast, so a value of another type becomes null instead of
        // throwing.
        val alarmType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "CHECKLIST_REMINDER_ALARM_TYPE", NotificationAlarmTime::class.java
            )
        } else {
            intent.getSerializableExtra("CHECKLIST_REMINDER_ALARM_TYPE") as? NotificationAlarmTime
        }
        alarmType ?: return
        val notificationType =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    "CHECKLIST_REMINDER_NOTIFICATION_TYPE",
                    ReminderNotificationType::class.java
                )
            } else {
                intent.getSerializableExtra("CHECKLIST_REMINDER_NOTIFICATION_TYPE") as? ReminderNotificationType
            }
        notificationType ?: return
        // Each slot maps to one push variant and one notification id, shared by both notification
        // types: NINE gives PUSH_NOW with 2330, EIGHTEEN gives PUSH_FIFTEEN_SECONDS with 2331, and
        // TWENTY_ONE gives PUSH_ONE_HOUR with 2332.
        when (alarmType) {
            NotificationAlarmTime.NINE -> {
                when (notificationType) {
                    ReminderNotificationType.CHECKLIST -> {
                        notificationManager.showChecklistReminderNotification(
                            context = context,
                            type = KegelNotificationManagerImpl.ChecklistPushType.PUSH_NOW,
                            notificationId = 2330
                        )
                    }

                    ReminderNotificationType.ON_BOARDING -> {
                        notificationManager.showOnBoardingFreeAccessNotification(
                            context = context,
                            type = KegelNotificationManagerImpl.OnBoardingPushType.PUSH_NOW,
                            notificationId = 2330
                        )
                    }
                }
            }

            NotificationAlarmTime.EIGHTEEN -> {
                when (notificationType) {
                    ReminderNotificationType.CHECKLIST -> {
                        notificationManager.showChecklistReminderNotification(
                            context = context,
                            type = KegelNotificationManagerImpl.ChecklistPushType.PUSH_FIFTEEN_SECONDS,
                            notificationId = 2331
                        )
                    }

                    ReminderNotificationType.ON_BOARDING -> {
                        notificationManager.showOnBoardingFreeAccessNotification(
                            context = context,
                            type = KegelNotificationManagerImpl.OnBoardingPushType.PUSH_FIFTEEN_SECONDS,
                            notificationId = 2331
                        )
                    }
                }
            }

            // This is the only slot that calls setReminder, after its notification is shown,
            // passing the same notificationType so the next round keeps that type; NINE and
            // EIGHTEEN never reschedule.
            NotificationAlarmTime.TWENTY_ONE -> {
                when (notificationType) {
                    ReminderNotificationType.CHECKLIST -> {
                        notificationManager.showChecklistReminderNotification(
                            context = context,
                            type = KegelNotificationManagerImpl.ChecklistPushType.PUSH_ONE_HOUR,
                            notificationId = 2332
                        )
                    }

                    ReminderNotificationType.ON_BOARDING -> {
                        notificationManager.showOnBoardingFreeAccessNotification(
                            context = context,
                            type = KegelNotificationManagerImpl.OnBoardingPushType.PUSH_ONE_HOUR,
                            notificationId = 2332
                        )
                    }
                }
                // Add next reminder
                reminderManager.setReminder(notificationType)
            }
        }
    }
}
