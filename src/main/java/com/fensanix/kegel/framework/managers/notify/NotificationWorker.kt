/*
 * Runs when the reminder's delay elapses and shows a notification chosen by two stored values:
 * forceScreen picks the free-access or gift notification family, and giftPush picks the variant
 * within it. Storage and the notification manager come from Koin and are injected lazily. The work
 * always reports success, whether or not a notification was shown.
 */
package com.fensanix.kegel.framework.managers.notify

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fensanix.kegel.framework.storage.Storage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class NotificationWorker(
    context: Context,
    params: WorkerParameters
) : Worker(context, params), KoinComponent {

    private val appContext = applicationContext
    private val storage: Storage by inject()
    private val notificationManager: KegelNotificationManager by inject()

    override fun doWork(): Result {
        // Only the exact FREE_ACCESS_KEY string shows a free-access notification; any other
        // forceScreen value skips this block.
        if (storage.forceScreen == "FREE_ACCESS_KEY") {
            when (storage.giftPush) {
                // GiftPushFifteenSeconds maps to PushTenSeconds, the state run() sets right after
                // enqueueing the 10-second request.
                Storage.GiftPush.GiftPushFifteenSeconds ->
                    notificationManager.showFreeAccessNotification(
                        appContext,
                        "FREE_ACCESS_KEY",
                        KegelNotificationManagerImpl.PushType.PushTenSeconds
                    )
                // GiftPushOneHour and every other state, GiftPushNow included, fall through to the
                // one-hour variant.
                Storage.GiftPush.GiftPushOneHour ->
                    notificationManager.showFreeAccessNotification(
                        appContext,
                        "FREE_ACCESS_KEY",
                        KegelNotificationManagerImpl.PushType.PushOneHour
                    )
                else ->
                    notificationManager.showFreeAccessNotification(
                        appContext,
                        "FREE_ACCESS_KEY",
                        KegelNotificationManagerImpl.PushType.PushOneHour
                    )
            }
        }

        // Checked separately from the free-access block; a forceScreen value that matches neither
        // key shows nothing.
        if (storage.forceScreen == "SPECIAL_GIFT_KEY") {
            when (storage.giftPush) {
                Storage.GiftPush.GiftPushFifteenSeconds ->
                    notificationManager.showGiftNotificationTenSeconds(appContext, "SPECIAL_GIFT_KEY")
                Storage.GiftPush.GiftPushOneHour ->
                    notificationManager.showGiftNotificationOneHour(appContext, "SPECIAL_GIFT_KEY")
                else ->
                    notificationManager.showGiftNotificationOneHour(appContext, "SPECIAL_GIFT_KEY")
            }
        }
        // Success is returned even when no notification was shown, so WorkManager does not retry
        // this work.
        return Result.success()
    }
}
