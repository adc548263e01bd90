/*
 * One-time background job that shows the trial reminder notification only while the purchase has
 * auto-renew enabled. startNotificationWork queues it under a fixed unique name with REPLACE, so a
 * new schedule cancels any pending one. stopNotificationWork cancels by that name. The request
 * waits for a network connection, is delayed by whole days and retries with linear backoff.
 */
package com.fensanix.kegel.framework.managers.notify.trial.worker

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.fensanix.kegel.framework.managers.notify.KegelNotificationManager
import com.fensanix.kegel.framework.repository.UserPurchaseRepository
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TrialReminderWorker(
	context: Context,
	params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

	private val userPurchaseRepository: UserPurchaseRepository by inject()

	private val notificationManager: KegelNotificationManager by inject()

	/**
	 * Both the repository check and the notification run on the IO dispatcher.
	 */
	override suspend fun doWork() = withContext(Dispatchers.IO) {

		return@withContext try {
			if (userPurchaseRepository.isPurchaseAutoRenewEnabled()) {
				notificationManager.showTrialReminderNotification(applicationContext)
			}
			Result.success()
		} catch (cancellationException: CancellationException) {
			Result.success()
		} catch (exception: Throwable) {
			// runAttemptCount starts at 0, so retries continue until it exceeds 5. With the 10 s
			// linear backoff, the waits grow 10 s, 20 s, 30 s and so on.
			if (runAttemptCount > 5) {
				Result.failure()
			} else {
				Result.retry()
			}
		}

	}

	companion object {

		/**
		 * Class name plus a suffix. Start and stop share it, so stop can find the queued work.
		 */
		private val NOTIFICATION_WORK_NAME = TrialReminderWorker::class.java.name + ":trialNotification"

		/**
		 * Schedules the trial reminder notification after the given number of days.
		 */
		fun startNotificationWork(context: Context, workDaysDelay: Long) {
			WorkManager.getInstance(context)
				.enqueueUniqueWork(
					NOTIFICATION_WORK_NAME,
					ExistingWorkPolicy.REPLACE,
					createReminderNotificationWork(workDaysDelay),
				)
		}

		fun stopNotificationWork(context: Context) {
			WorkManager.getInstance(context)
				.cancelUniqueWork(NOTIFICATION_WORK_NAME)
		}

		private fun createReminderNotificationWork(workDaysDelay: Long): OneTimeWorkRequest {
			return OneTimeWorkRequestBuilder<TrialReminderWorker>()
				.setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
				.setInitialDelay(workDaysDelay, TimeUnit.DAYS)
				.setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
				.build()
		}
	}
}
