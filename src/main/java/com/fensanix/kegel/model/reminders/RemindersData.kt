/*
 * Immutable holder for the list of non-null Day entries used by reminders.
 */
package com.fensanix.kegel.model.reminders

data class RemindersData(
    val days: List<Day>,
)
