/*
 * Background job that deletes downloaded media through an injected use case and then reports
 * success. Dependencies come lazily from Koin, since WorkManager constructs the worker with only a
 * context and parameters. When WorkManager runs it in the foreground, getForegroundInfo supplies
 * the shared locale-change notification.
 */
package com.fensanix.kegel.framework.managers.locale.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.fensanix.kegel.domain.usecase.assets.DeleteDownloadedMediaUseCase
import com.fensanix.kegel.framework.managers.locale.provider.LocaleChangedNotificationProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DeleteDownloadedWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    private val deleteDownloadedMediaUseCase: DeleteDownloadedMediaUseCase by inject()
    private val localeChangedNotificationProvider: LocaleChangedNotificationProvider by inject()

    override suspend fun doWork(): Result {
        // Nothing is caught here, so an exception from the use case propagates out of doWork
        // instead of returning a failure or retry result.
        deleteDownloadedMediaUseCase()
        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = localeChangedNotificationProvider.notification
        // Notification id 2333 differs from the fetch worker's 2334, so the two jobs' foreground
        // notifications don't replace each other.
        return ForegroundInfo(2333, notification)
    }
}
