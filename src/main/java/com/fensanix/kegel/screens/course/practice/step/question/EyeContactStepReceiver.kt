/*
 * Builds a step notification for a fixed step key on each broadcast and posts it. Two notification
 * helpers work together: the Kegel manager, created with the incoming Context, builds the
 * notification and supplies the system notification manager, while providerNotificationManager
 * only posts it there. The receiver keeps nothing between broadcasts apart from these two fields.
 */
package com.fensanix.kegel.screens.course.practice.step.question

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManagerImpl
import com.fensanix.kegel.framework.managers.notify.NotificationManager
import com.fensanix.kegel.framework.managers.notify.NotificationManagerImpl
import com.fensanix.kegel.framework.util.string.StringFormaterImpl

class EyeContactStepReceiver : BroadcastReceiver() {

    private lateinit var notificationManager: KegelNotificationManager
    private val providerNotificationManager: NotificationManager = NotificationManagerImpl()

    override fun onReceive(context: Context, intent: Intent) {
        // Created here because the manager needs the Context that only arrives with the broadcast.
        // The lateinit field can be read only after this assignment.
        notificationManager = KegelNotificationManagerImpl(NotificationManagerImpl(), StringFormaterImpl(), context)
        val notification = notificationManager.getStepNotification(
            context,
            "THIRTY_SIX_QUESTIONS_STEP_PRACTICE"
        )
        providerNotificationManager.showNotification(
            notificationManager.getNM(context),
            notification
        )
    }
}
