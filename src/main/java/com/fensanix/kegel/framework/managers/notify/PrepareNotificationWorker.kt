/*
 * Runs as a synchronous WorkManager job that builds a NotificationReminderImpl from the
 * application context and a new GsonWrapper. It calls prepare and then run, and reports success
 * once both return.
 */
package com.fensanix.kegel.framework.managers.notify

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fensanix.kegel.utils.GsonWrapper

class PrepareNotificationWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params) {
    private val appContext = applicationContext

    private val notificationReminder = NotificationReminderImpl(appContext, GsonWrapper())

    override fun doWork(): Result {
        notificationReminder.prepare()
        notificationReminder.run()
        return Result.success()
    }
}
