package com.fensanix.kegel.screens.trainingchecklist.trialreminder.manager

import com.fensanix.kegel.domain.usecase.trial.GetTrialReminderNotificationUseCase
import com.fensanix.kegel.framework.managers.notify.trial.TrialReminderManager
import com.fensanix.kegel.utils.convertToLocalZoneMillis
import com.fensanix.kegel.utils.now

class UpdateTrialRemindersManagerImpl(
    private val trialReminderManager: TrialReminderManager,
    private val getTrialReminderNotificationUseCase: GetTrialReminderNotificationUseCase
) : UpdateTrialRemindersManager {

    override suspend fun start() {
        val trialReminderTime: Long = getTrialReminderNotificationUseCase() ?: return
        // Only a saved reminder time strictly later than now is re-created; no time, a past or an
        // equal time leaves nothing scheduled. Both sides must use the same local-zone milliseconds.
        if (trialReminderTime > convertToLocalZoneMillis(now())) {
            trialReminderManager.recreateSavedReminder(trialReminderTime)
        }
    }
}
