/*
 * Queues a unique periodic TrialReminderMidnightWorker whose first run waits until midnight as
 * TimeProvider reports it, then repeats every 12 hours. One tag serves both as the request tag and
 * as the unique work name. The UPDATE policy therefore changes an existing queued chain instead of
 * adding a second one.
 */
package com.fensanix.kegel.framework.managers.notify.trial.scheduler

import androidx.work.ExistingPeriodicWorkPolicy
import com.fensanix.kegel.common.sdk.system.TimeProvider
import com.fensanix.kegel.framework.managers.notify.trial.worker.TrialReminderMidnightWorker
import com.fensanix.kegel.framework.provider.worker.WorkManagerProvider
import com.fensanix.kegel.framework.provider.worker.WorkManagerTag
import com.fensanix.kegel.framework.provider.worker.WorkRequestParams
import com.fensanix.kegel.framework.provider.worker.WorkRequestProvider
import java.time.Duration
import java.util.concurrent.TimeUnit

class TrialReminderMidnightSchedulerImpl(
	private val workManagerProvider: WorkManagerProvider,
	private val workRequestProvider: WorkRequestProvider,
	private val timeProvider: TimeProvider,
) : TrialReminderMidnightScheduler {

	override fun scheduleMidnightWorker() {
		// The value is read as milliseconds, matching the TimeUnit set in the params below.
		val initialDelay = timeProvider.timeUntilMidnight
		val workManagerTag = WorkManagerTag.TrialReminderMidnight.value
		val workParams = WorkRequestParams(
			initialDelay = initialDelay,
			timeUnit = TimeUnit.MILLISECONDS,
			tag = workManagerTag,
		)
		// 12 hours is 43,200,000 ms.
		val repeatIntervalMillis = Duration.ofHours(REPEAT_INTERVAL_HOURS).toMillis()

		val periodicWorkRequest = workRequestProvider.providePeriodicTime(
			clazz = TrialReminderMidnightWorker::class,
			resetTimerInterval = repeatIntervalMillis,
			params = workParams,
		)

		val workManager = workManagerProvider.getInstance()
		// Repeated calls reuse the same unique name, so they do not stack several periodic
		// workers.
		workManager.enqueueUniquePeriodicWork(
			workManagerTag,
			ExistingPeriodicWorkPolicy.UPDATE,
			periodicWorkRequest,
		)
	}

	private companion object {
		const val REPEAT_INTERVAL_HOURS = 12L
	}
}
