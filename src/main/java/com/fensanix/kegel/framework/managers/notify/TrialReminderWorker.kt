/*
 * Runs as a WorkManager job that shows the trial reminder notification when UserPurchaseRepository
 * reports that auto-renew is enabled. The companion builds a one-time request with a network
 * constraint, an initial delay given in days and linear backoff. It enqueues that request under
 * one unique name with REPLACE, so a new start discards any pending run and restarts the delay.
 * stopNotificationWork cancels by the same name. The repository and the notification manager are
 * injected lazily from Koin, when doWork first uses them.
 */
package com.fensanix.kegel.framework.managers.notify

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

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

    override suspend fun doWork(): Result {
        // The repository check and the notification both run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            try {
                if (userPurchaseRepository.isPurchaseAutoRenewEnabled())
                    notificationManager.showTrialReminderNotification(applicationContext)
                Result.success()
            } catch (e: CancellationException) {
                Result.success()
            } catch (e: Throwable) {
                // runAttemptCount starts at 0, so runs with counts 0 to 5 retry, and the seventh
                // run, with count 6, returns failure if it throws again.
                if (runAttemptCount > 5) Result.failure()
                else Result.retry()
            }
        }
    }

    companion object {
        /**
         * The class's fully qualified name plus a suffix gives the unique work name that both
         * start and stop use.
         */
        private val NOTIFICATION_WORK_NAME = TrialReminderWorker::class.java.name + ":trialNotification"

        private fun createReminderNotificationWork(
            workDaysDelay: Long
        ): OneTimeWorkRequest {
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()

            return OneTimeWorkRequest.Builder(TrialReminderWorker::class.java)
                .setConstraints(constraints)
                .setInitialDelay(workDaysDelay, TimeUnit.DAYS)
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10000L,
                    TimeUnit.MILLISECONDS
                )
                .build()
        }

        fun startNotificationWork(context: Context, workDaysDelay: Long) {
            val request = createReminderNotificationWork(workDaysDelay)
            // REPLACE cancels any existing work with this name before the new request is enqueued.
            WorkManager.getInstance(context).enqueueUniqueWork(
                NOTIFICATION_WORK_NAME,
                ExistingWorkPolicy.REPLACE,
                request
            )
        }

        fun stopNotificationWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(NOTIFICATION_WORK_NAME)
        }
    }
}
