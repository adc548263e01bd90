package com.fensanix.kegel.core.networkqueue.framework.workmanager

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.WorkManager

import com.fensanix.kegel.framework.provider.worker.WorkRequestParams
import com.fensanix.kegel.framework.provider.worker.WorkRequestProvider

/**
 * Schedules the deferred background queue processing:
 * - `NetworkType.CONNECTED` constraint
 * - 30-minute initial delay before first execution
 * - `ExistingWorkPolicy.REPLACE`, so a re-schedule resets the delay clock
 */
class NetworkQueueWorkScheduler(
    private val workManager: WorkManager,
    private val workRequestProvider: WorkRequestProvider,
) {

    /**
     * Enqueues the one-time processor with the
     * `CONNECTED + 30-minute initial delay + REPLACE` configuration. Calling
     * repeatedly replaces the pending work and resets the delay clock.
     */
    fun scheduleProcessing() {
        // The unique-work name is also the tag, so this work can be looked up either way.
        val workRequest =
            workRequestProvider.provideOneTime(
                workerClass = NetworkQueueWorker::class,
                params =
                    WorkRequestParams(
                        constraints =
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build(),
                        initialDelay = PROCESSING_INITIAL_DELAY_MINUTES,
                        tag = UNIQUE_WORK_NAME,
                    ),
            )

        // REPLACE drops any pending run under this name, so each call restarts the 30-minute wait.
        // Frequent calls can keep pushing processing back.
        workManager.enqueueUniqueWork(
            UNIQUE_WORK_NAME,
            ExistingWorkPolicy.REPLACE,
            workRequest,
        )
    }

    /**
     * Cancels the scheduled processor by unique work name without affecting any other
     * [androidx.work.WorkManager] work.
     */
    fun cancelProcessing() {
        // Does nothing when no work under this name is enqueued.
        workManager.cancelUniqueWork(UNIQUE_WORK_NAME)
    }

    private companion object {

        /**
         * Counted from the latest scheduleProcessing call, not the first one.
         */
        const val PROCESSING_INITIAL_DELAY_MINUTES: Long = 30L

        /**
         * Unique WorkManager name and tag of the network-queue processing work.
         */
        const val UNIQUE_WORK_NAME: String = "NetworkQueue"
    }
}
