/*
 * Background job that WorkManager runs on the midnight schedule. It gets
 * UpdateTrialRemindersManager through Koin, because WorkManager constructs workers itself. It
 * calls start and reports success once start returns.
 */
package com.fensanix.kegel.framework.managers.notify.trial.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.fensanix.kegel.screens.trainingchecklist.trialreminder.manager.UpdateTrialRemindersManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TrialReminderMidnightWorker(
	context: Context,
	params: WorkerParameters,
) : CoroutineWorker(context, params), KoinComponent {

	private val updateTrialRemindersManager: UpdateTrialRemindersManager by inject()

	override suspend fun doWork(): Result {
		updateTrialRemindersManager.start()
		return Result.success()
	}
}
