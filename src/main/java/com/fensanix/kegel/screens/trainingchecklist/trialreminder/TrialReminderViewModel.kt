/*
 * Schedules or cancels trial reminders for one gift type. startTrialReminder picks the reminder by
 * gift type, saves that type's notificationDelayTime through the use case and then emits on
 * notificationCreatedState. stopTrialReminder only asks the manager to stop its schedule. Both run
 * in viewModelScope, so unfinished work is cancelled when the view model is cleared.
 */
package com.fensanix.kegel.screens.trainingchecklist.trialreminder

import androidx.lifecycle.viewModelScope
import com.fensanix.kegel.base.BaseViewModel
import com.fensanix.kegel.domain.usecase.trial.SaveTrialReminderNotificationUseCase
import com.fensanix.kegel.framework.managers.notify.trial.TrialReminderManager
import com.fensanix.kegel.model.GiftBillingMediaType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class TrialReminderViewModel(
    private val giftType: GiftBillingMediaType,
    private val trialReminderManager: TrialReminderManager,
    private val saveTrialReminderNotificationUseCase: SaveTrialReminderNotificationUseCase,
) : BaseViewModel() {

    /**
     * Created with no replay or buffer, so only collectors active at the moment of emit receive
     * the signal.
     */
    private val _notificationCreatedState = MutableSharedFlow<Unit>()
    val notificationCreatedState: SharedFlow<Unit> get() = _notificationCreatedState

    fun startTrialReminder() {
        viewModelScope.launch {
            when (giftType) {
                GiftBillingMediaType.SEVEN_DAYS_GIFT -> trialReminderManager.setFiveDaysReminder()
                GiftBillingMediaType.THIRTY_DAYS_GIFT -> trialReminderManager.setThirtyDaysReminder()
            }
            // Runs after the reminder is set, and the emit waits until this call returns, so
            // observers are notified only after both steps finish.
            saveTrialReminderNotificationUseCase.invoke(giftType.notificationDelayTime)
            _notificationCreatedState.emit(Unit)
        }
    }

    fun stopTrialReminder() {
        viewModelScope.launch {
            trialReminderManager.onStopRemindersSchedule()
        }
    }
}
