/*
 * Schedules UpdateUserProgressWorker as unique periodic WorkManager work every
 * REPEAT_INTERVAL_IN_HOURS hours. The first run fires at the end-of-day time from getEndOfDay, and
 * WORKER_TAG serves as both the unique name and the tag.
 */
package com.fensanix.kegel.framework.managers.userprogress

import android.content.Context

import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import com.fensanix.kegel.extensions.getEndOfDay

import java.util.concurrent.TimeUnit

class UpdateUserProgressManagerImpl(private val context: Context) : UpdateUserProgressManager {

    /**
     * Milliseconds from now until that end-of-day moment, taken from a single currentTimeMillis
     * reading.
     */
    private fun getStartDelay(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val endOfDayCalendar = currentTimeMillis.getEndOfDay()
        return endOfDayCalendar.timeInMillis - currentTimeMillis
    }

    override fun run() {
        val request =
            PeriodicWorkRequestBuilder<UpdateUserProgressWorker>(REPEAT_INTERVAL_IN_HOURS, TimeUnit.HOURS)
                .setInitialDelay(getStartDelay(), TimeUnit.MILLISECONDS)
                .addTag(WORKER_TAG)
                .build()

        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(
                WORKER_TAG,
                ExistingPeriodicWorkPolicy.REPLACE,
                request
            )
    }
}
