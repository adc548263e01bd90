/*
 * Builds a one-time WorkManager request that runs AppNotificationsWorker with the caller's input
 * data, creating a new request on each call.
 */
package com.fensanix.kegel.framework.managers.onboarding.work

import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import com.fensanix.kegel.framework.provider.worker.WorkRequestProvider

class AppNotificationsRequestProvider : WorkRequestProvider {

    override fun provide(inputData: Data): OneTimeWorkRequest =
        OneTimeWorkRequestBuilder<AppNotificationsWorker>()
            .setInputData(inputData)
            .build()
}
