/*
 * Declares one call that schedules deletion of downloaded data.
 */
package com.fensanix.kegel.framework.managers.assets

interface DeleteDownloadedDataScheduler {
    fun scheduleDeleteData()
}
