/*
 * Schedules a one-shot NotificationWorker through WorkManager, with both the delay and the next
 * step driven by the stored giftPush state. prepare() builds the request from the current state,
 * and run() enqueues it and then advances the state, so prepare() must come first. Starting from
 * GiftPushNow, successive prepare/run pairs give a 10-second delay, then a 1-hour delay, then a
 * cancel that resets the state to GiftPushNow.
 */
package com.fensanix.kegel.framework.managers.notify

import android.content.Context
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.fensanix.kegel.framework.storage.AppStorage
import com.fensanix.kegel.framework.storage.Storage
import com.fensanix.kegel.utils.GsonWrapper
import java.util.concurrent.TimeUnit

/**
 * Delay used while giftPush is GiftPushNow; it is applied in seconds, so it is 10 seconds.
 */
private const val REPEAT_FIFTEEN_SECONDS = 10L
private const val REPEAT_INTERVAL_IN_HOURS = 1L
private const val WORKER_TAG = "notification_remind_work"

class NotificationReminderImpl internal constructor(
    private val context: Context,
    gsonWrapper: GsonWrapper
) : NotificationReminder {

    private val storage = AppStorage(context, gsonWrapper)

    private val worker: WorkManager = WorkManager.getInstance(context)
    /**
     * Built by prepare() and read by run(); it stays null until prepare() has been called once.
     */
    private var notificationReminderWorker: OneTimeWorkRequest? = null

    override fun prepare() {
        // Clears every WorkManager job of the app, not only work under this tag, before a fresh
        // request is built.
        worker.cancelAllWork()
        // GiftPushNow gives 10 seconds; any other state, including GiftPushFifteenSeconds, gives 1
        // hour.
        val timeValue = if (storage.giftPush == Storage.GiftPush.GiftPushNow) REPEAT_FIFTEEN_SECONDS else REPEAT_INTERVAL_IN_HOURS
        val intervalUnit = if (storage.giftPush == Storage.GiftPush.GiftPushNow) TimeUnit.SECONDS else TimeUnit.HOURS
        notificationReminderWorker = OneTimeWorkRequest.Builder(NotificationWorker::class.java)
            .setInitialDelay(timeValue, intervalUnit)
            .addTag(WORKER_TAG)
            .setConstraints(
                Constraints.Builder()
                    .setRequiresCharging(false)
                    .build()
            )
            .build()
    }

    override fun run() {
        // In GiftPushOneHour nothing is enqueued: pending tagged work is cancelled and the cycle
        // restarts at GiftPushNow.
        if (storage.giftPush == Storage.GiftPush.GiftPushOneHour) {
            cancel()
            storage.giftPush = Storage.GiftPush.GiftPushNow
        } else {
            // APPEND_OR_REPLACE chains the request after unfinished work under the same name, or
            // replaces that work if it failed or was cancelled.
            worker.enqueueUniqueWork(
                WORKER_TAG,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                notificationReminderWorker
                    ?: throw IllegalStateException("you must CALL prepare() before run()")
            )

            // The state advances only after enqueueing, so the delay prepare() picked matches the
            // state before this step.
            if (storage.giftPush == Storage.GiftPush.GiftPushNow) {
                storage.giftPush = Storage.GiftPush.GiftPushFifteenSeconds
            } else if (storage.giftPush == Storage.GiftPush.GiftPushFifteenSeconds) {
                storage.giftPush = Storage.GiftPush.GiftPushOneHour
            }
        }
    }

    override fun cancel() {
        WorkManager.getInstance(context)
            .cancelAllWorkByTag(WORKER_TAG)
    }
}
