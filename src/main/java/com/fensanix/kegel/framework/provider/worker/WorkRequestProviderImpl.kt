/*
 * Turns a worker class and WorkRequestParams into one-time or periodic WorkManager requests. Both
 * methods run the same builder steps: input data, initial delay in params.timeUnit, constraints,
 * then the expedited policy and tag only when they are non-null.
 */
package com.fensanix.kegel.framework.provider.worker

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import kotlin.reflect.KClass

class WorkRequestProviderImpl : WorkRequestProvider {

    override fun <T : ListenableWorker> provideOneTime(
        kClass: KClass<T>,
        params: WorkRequestParams,
    ): OneTimeWorkRequest = OneTimeWorkRequest.Builder(kClass.java)
        .setInputData(params.inputData)
        .setInitialDelay(duration = params.initialDelay, timeUnit = params.timeUnit)
        .setConstraints(params.constraints)
        .apply { params.expeditedPolicy?.let(::setExpedited) }
        .apply { params.tag?.let(::addTag) }
        .build()

    /**
     * The repeat interval comes from the argument, not params.repeatInterval; 15 with MINUTES
     * repeats every 15 minutes.
     */
    override fun <T : ListenableWorker> providePeriodicTime(
        kClass: KClass<T>,
        repeatInterval: Long,
        params: WorkRequestParams,
    ): PeriodicWorkRequest = PeriodicWorkRequest.Builder(
        workerClass = kClass.java,
        repeatInterval = repeatInterval,
        repeatIntervalTimeUnit = params.timeUnit,
    )
        .setInputData(params.inputData)
        .setInitialDelay(duration = params.initialDelay, timeUnit = params.timeUnit)
        .setConstraints(params.constraints)
        .apply { params.expeditedPolicy?.let(::setExpedited) }
        .apply { params.tag?.let(::addTag) }
        .build()
}
