/*
 * Holds the settings WorkRequestProviderImpl applies to a work request; the defaults mean empty
 * input, no constraints and no delay.
 */
package com.fensanix.kegel.framework.provider.worker

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.OutOfQuotaPolicy
import java.util.concurrent.TimeUnit

data class WorkRequestParams(
    val inputData: Data = Data.EMPTY,
    val constraints: Constraints = Constraints.NONE,
    val initialDelay: Long = 0L,
    val repeatInterval: Long? = null,
    val timeUnit: TimeUnit = TimeUnit.MINUTES,
    val expeditedPolicy: OutOfQuotaPolicy? = null,
    val tag: String? = null,
) {

    companion object {

        val initial = WorkRequestParams()
    }
}
