/*
 * Holds reminder-screen state shared across screens: a tooltip flag kept only in memory, a
 * skip-dialog flag read from and written to Storage, and a counter of post-session reminder
 * showings.
 */
package com.fensanix.kegel.screens.reminders

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.framework.storage.Storage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WorkoutRemindersSharedVM(
	private var isTooltip: Boolean,
	private val storage: Storage,
) : BaseViewModel() {

	internal var isNeedShowDone = false

	fun isTooltipEnabled(): Boolean = isTooltip

	fun setIsTooltipEnabled(value: Boolean) {
		isTooltip = value
	}

	var isSkipShown: Boolean
		get() = storage.isReminderSkipDialogShown
		set(value) {
			storage.isReminderSkipDialogShown = value
		}

	fun saveRemindersAfterSessionWasShown() {
		// Reads then writes the counter off the main thread; each call adds one, so 0 becomes 1.
		this.viewModelScope.launch(Dispatchers.IO) {
			val count = storage.showRemindersAfterSessionCount
			storage.showRemindersAfterSessionCount = count + 1
		}
	}
}
