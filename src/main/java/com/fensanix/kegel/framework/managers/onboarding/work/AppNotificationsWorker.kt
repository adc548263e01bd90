/*
 * Applies the onboarding and checklist notification flags in the background after the scheduler
 * queues them. It reads both flags from its input Data. It then stores the onboarding flag through
 * one use case and passes both flags to another use case that starts deferred checklist
 * notifications. Both use cases are resolved lazily from Koin, so Koin must be running before
 * doWork first touches them.
 */
package com.fensanix.kegel.framework.managers.onboarding.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.fensanix.kegel.domain.usecase.notifications.SetShouldShowOnboardingNotificationsUseCase
import com.fensanix.kegel.domain.usecase.notifications.StartDeferredOnboardChecklistNotificationsUseCase
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The scheduler writes its data under these first two names.
 */
const val KEY_SHOULD_SHOW_ONBOARDING_NOTIFICATIONS = "KEY_SHOULD_SHOW_ONBOARDING_NOTIFICATIONS"
const val KEY_SHOULD_SHOW_CHECKLIST_NOTIFICATIONS = "KEY_SHOULD_SHOW_CHECKLIST_NOTIFICATIONS"
const val KEY_REQUEST_CODE_NOTIFICATIONS = "KEY_REQUEST_CODE_NOTIFICATIONS"

class AppNotificationsWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    private val setShouldShowOnboardingNotificationsUseCase by inject<SetShouldShowOnboardingNotificationsUseCase>()
    private val startDeferredOnboardChecklistNotificationsUseCase by inject<StartDeferredOnboardChecklistNotificationsUseCase>()

    override suspend fun doWork(): ListenableWorker.Result {
        // A missing key yields false, so a request without data turns both kinds off.
        val shouldShowOnboardingNotifications = inputData.getBoolean(KEY_SHOULD_SHOW_ONBOARDING_NOTIFICATIONS, false)
        val shouldShowChecklistNotifications = inputData.getBoolean(KEY_SHOULD_SHOW_CHECKLIST_NOTIFICATIONS, false)

        // The onboarding flag is stored first, and then the checklist use case receives both
        // flags.
        setShouldShowOnboardingNotificationsUseCase(shouldShowOnboardingNotifications)
        startDeferredOnboardChecklistNotificationsUseCase(shouldShowOnboardingNotifications, shouldShowChecklistNotifications)

        return ListenableWorker.Result.success()
    }
}
