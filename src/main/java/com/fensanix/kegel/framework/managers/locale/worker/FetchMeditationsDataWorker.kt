/*
 * Background job that refetches meditations through the injected data loader and then reports
 * success. Its dependencies are resolved lazily from Koin, because WorkManager creates workers
 * itself. For foreground execution, it shows the same locale-change notification as the delete
 * worker under its own id.
 */
package com.fensanix.kegel.framework.managers.locale.worker

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.fensanix.kegel.AppDataLoading
import com.fensanix.kegel.framework.managers.locale.provider.LocaleChangedNotificationProvider
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FetchMeditationsDataWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), KoinComponent {
    private val appDataLoading: AppDataLoading by inject()
    private val localeChangedNotificationProvider: LocaleChangedNotificationProvider by inject()

    override suspend fun doWork(): Result {
        // Exceptions from the fetch are not caught, so they propagate out of doWork. Success is
        // returned only after the fetch completes.
        appDataLoading.fetchMeditations()
        return Result.success()
    }

    override suspend fun getForegroundInfo(): ForegroundInfo {
        val notification = localeChangedNotificationProvider.notification
        // Notification id 2334 is kept distinct from the delete worker's 2333.
        return ForegroundInfo(2334, notification)
    }
}
