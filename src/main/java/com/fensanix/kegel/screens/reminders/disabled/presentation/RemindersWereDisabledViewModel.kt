/*
 * Runs the reminder-cancelling use case when its screen reports being shown; it keeps no state and
 * returns nothing to the UI.
 */
package com.fensanix.kegel.screens.reminders.disabled.presentation

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.screens.reminders.common.domain.usecase.CancelRemindersUseCase
import kotlinx.coroutines.launch

class RemindersWereDisabledViewModel(
    private val cancelRemindersUseCase: CancelRemindersUseCase,
) : BaseViewModel() {

    /**
     * Cancels the reminders once this screen is shown.
     */
    fun onScreenShown() {
        // The launch is tied to viewModelScope, so the cancel call stops if the view model is
        // cleared first.
        viewModelScope.launch {
            cancelRemindersUseCase()
        }
    }
}
