/*
 * WorkManager entry point that, on each periodic run, hands off to the Koin-provided
 * UserProgressManager to process current user progress.
 */
package com.fensanix.kegel.framework.managers.userprogress

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpdateUserProgressWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    private val userProgressManager: UserProgressManager by inject()

    /**
     * Reports success once processing returns, so WorkManager does not retry this run.
     */
    override suspend fun doWork(): Result {
        userProgressManager.processCurrentUserProgress()
        return Result.success()
    }
}
