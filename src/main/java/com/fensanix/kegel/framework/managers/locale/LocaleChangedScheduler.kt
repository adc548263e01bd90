/*
 * Contract for queuing two background jobs: refetching meditations and deleting downloaded data.
 */
package com.fensanix.kegel.framework.managers.locale

interface LocaleChangedScheduler {
    fun scheduleFetchMeditations()
    fun scheduleDeleteData()
}
