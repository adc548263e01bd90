/*
 * Packs the two notification flags into WorkManager input Data under the worker's own key
 * constants, wraps that in WorkRequestParams, and enqueues a one-time request for
 * AppNotificationsWorker. The work manager and the request builder are both injected providers.
 * Renaming or dropping a key on either side makes the worker read false for that flag.
 */
package com.fensanix.kegel.framework.managers.onboarding.sheduler

import androidx.work.Data
import com.fensanix.kegel.framework.managers.onboarding.work.AppNotificationsWorker
import com.fensanix.kegel.framework.managers.onboarding.work.KEY_SHOULD_SHOW_CHECKLIST_NOTIFICATIONS
import com.fensanix.kegel.framework.managers.onboarding.work.KEY_SHOULD_SHOW_ONBOARDING_NOTIFICATIONS
import com.fensanix.kegel.framework.provider.worker.WorkManagerProvider
import com.fensanix.kegel.framework.provider.worker.WorkRequestParams
import com.fensanix.kegel.framework.provider.worker.WorkRequestProvider

class AppNotificationsSchedulerImpl(
    private val workManagerProvider: WorkManagerProvider,
    private val workRequestProvider: WorkRequestProvider,
) : AppNotificationsScheduler {
    override fun scheduleStartNotificationWorker(
        shouldShowNotifications: Boolean,
        shouldShowChecklistNotifications: Boolean,
    ) {
        // The constructor reference turns the built Data directly into the params object that
        // provideOneTime expects.
        val data = Data.Builder()
            .put(KEY_SHOULD_SHOW_ONBOARDING_NOTIFICATIONS, shouldShowNotifications)
            .put(KEY_SHOULD_SHOW_CHECKLIST_NOTIFICATIONS, shouldShowChecklistNotifications)
            .build()
            .run(::WorkRequestParams)
        workRequestProvider.provideOneTime(
            AppNotificationsWorker::class,
            data,
        ).run(workManagerProvider.getInstance()::enqueue)
    }
}
