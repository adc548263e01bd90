package com.fensanix.kegel.framework.managers.notify.trial.scheduler

/**
 * Contract for queuing the recurring work that starts at midnight.
 */
interface TrialReminderMidnightScheduler {

	fun scheduleMidnightWorker()
}
