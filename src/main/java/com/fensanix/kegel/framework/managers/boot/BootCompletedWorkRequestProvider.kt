/*
 * Builds a one-time work request for BootCompletedWorker; the inputData argument is ignored, so
 * the request has no input data and default constraints.
 */
package com.fensanix.kegel.framework.managers.boot

import androidx.work.Data
import androidx.work.OneTimeWorkRequest

import com.fensanix.kegel.framework.provider.worker.WorkRequestProvider

class BootCompletedWorkRequestProvider : WorkRequestProvider {
    override fun provide(inputData: Data): OneTimeWorkRequest = OneTimeWorkRequest.Builder(
        BootCompletedWorker::class.java
    ).build()
}
