/*
 * Contract with a single suspending entry point that schedules checklist-related reminders.
 */
package com.fensanix.kegel.framework.managers.checklist

interface UpdateDiscoverChecklistNotificationsManager {

    suspend fun start()
}
