/*
 * Exposes the nearest reminder time as a flow and recomputes it on update.
 */
package com.fensanix.kegel.screens.reminders.manager

import com.fensanix.kegel.model.reminders.Day
import kotlinx.coroutines.flow.Flow

interface NearestReminderManager {
    val nearestReminder: Flow<Long?>
    fun update(reminders: List<Day>? = null)
}
