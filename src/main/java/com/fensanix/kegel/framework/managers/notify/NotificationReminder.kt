/*
 * Reminder lifecycle: prepare() builds the reminder, run() schedules it, cancel() withdraws it.
 */
package com.fensanix.kegel.framework.managers.notify

interface NotificationReminder {
    fun prepare()
    fun run()
    fun cancel()
}
