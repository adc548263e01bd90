/*
 * Contract for reporting failures to create or cancel a reminder alarm, identified by its ID.
 */
package com.fensanix.kegel.screens.reminders.logger

interface RemindersAlarmExceptionLogger {

    fun logAlarmCreationFailure(throwable: Throwable, id: Int)

    fun logAlarmCancellationFailure(throwable: Throwable, id: Int)
}
