/*
 * Contract for creating WorkManager requests for a given worker class, either one-time or
 * periodic. A periodic request repeats every resetTimerInterval. Both fall back to
 * WorkRequestParams.initial when the caller passes no params.
 */
package com.fensanix.kegel.framework.provider.worker

import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import kotlin.reflect.KClass

/**
 * Builds WorkManager requests for a worker class from [WorkRequestParams].
 */
interface WorkRequestProvider {

    fun <T : ListenableWorker> provideOneTime(
        workerClass: KClass<T>,
        params: WorkRequestParams = WorkRequestParams.initial,
    ): OneTimeWorkRequest

    /**
     * [resetTimerInterval] is in params.timeUnit.
     */
    fun <T : ListenableWorker> providePeriodicTime(
        clazz: KClass<T>,
        resetTimerInterval: Long,
        params: WorkRequestParams = WorkRequestParams.initial,
    ): PeriodicWorkRequest
}
