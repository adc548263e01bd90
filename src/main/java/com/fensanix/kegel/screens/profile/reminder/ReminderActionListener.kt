/*
 * Callback contract for the two buttons of ProfileReminderView.
 */
package com.fensanix.kegel.screens.profile.reminder

interface ReminderActionListener {
    fun onEditClick()
    fun onSetClick()
}
