/*
 * A suspending migration step run before reminders storage is first read.
 */
package com.fensanix.kegel.screens.reminders.common.data.migration

interface RemindersFeatureMigrator {
    suspend fun migrate()
}
