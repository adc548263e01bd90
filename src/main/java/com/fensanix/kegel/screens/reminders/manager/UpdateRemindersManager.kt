/*
 * Declares a single suspending start operation for implementations to define.
 */
package com.fensanix.kegel.screens.reminders.manager

interface UpdateRemindersManager {
    suspend fun start()
}
