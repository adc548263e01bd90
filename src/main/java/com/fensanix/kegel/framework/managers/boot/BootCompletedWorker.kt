/*
 * Runs as a WorkManager coroutine worker that takes three managers from Koin, calls start on each
 * in turn, and then reports success.
 */
package com.fensanix.kegel.framework.managers.boot

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fensanix.kegel.framework.managers.checklist.UpdateDiscoverChecklistNotificationsManager
import com.fensanix.kegel.screens.reminders.manager.UpdateRemindersManager
import com.fensanix.kegel.screens.trainingchecklist.trialreminder.manager.UpdateTrialRemindersManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class BootCompletedWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    /**
     * The worker's constructor takes only a context and parameters, so its dependencies come from
     * Koin through KoinComponent, and by inject resolves each one on first use inside doWork.
     */
    private val updateRemindersManager: UpdateRemindersManager by inject()
    private val updateTrialRemindersManager: UpdateTrialRemindersManager by inject()
    private val updateDiscoverChecklistNotificationsManager:
        UpdateDiscoverChecklistNotificationsManager by inject()

    /**
     * Result.success is returned whenever the three start calls return; an exception from any of
     * them propagates out of doWork and skips the calls after it.
     */
    override suspend fun doWork(): Result {
        updateRemindersManager.start()
        updateTrialRemindersManager.start()
        updateDiscoverChecklistNotificationsManager.start()

        return Result.success()
    }
}
