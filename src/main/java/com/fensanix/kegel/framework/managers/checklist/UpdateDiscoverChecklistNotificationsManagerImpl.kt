/*
 * On start, decides which deferred reminder to schedule for users without active purchases. An
 * onboarding reminder takes priority when onboarding notifications are enabled and no workout
 * progress exists. Otherwise a checklist reminder is set while the checklist is not yet completed.
 * Users with active purchases get no reminder from either branch.
 */
package com.fensanix.kegel.framework.managers.checklist

import com.fensanix.kegel.framework.managers.notify.ChecklistDeferredReminderManager
import com.fensanix.kegel.framework.managers.notify.ReminderNotificationType
import com.fensanix.kegel.framework.repository.checklist.DiscoverChecklistNotificationRepository
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase

class UpdateDiscoverChecklistNotificationsManagerImpl(
    private val repository: DiscoverChecklistNotificationRepository,
    private val checklistFeatureCompletedStateUseCase: ChecklistFeatureCompletedStateUseCase,
    private val checklistRemindersManager: ChecklistDeferredReminderManager
) : UpdateDiscoverChecklistNotificationsManager {

    override suspend fun start() {
        val hasSubscription = repository.getHasActivePurchases()

        val isOnboardingCompleted = isOnboardingActive() && !hasSubscription
        if (isOnboardingCompleted) {
            checklistRemindersManager.setReminder(ReminderNotificationType.ON_BOARDING)
        } else if (isChecklistActive() && !hasSubscription) {
            checklistRemindersManager.setReminder(ReminderNotificationType.CHECKLIST)
        }
    }

    private suspend fun isOnboardingActive(): Boolean {
        if (!repository.getShouldShowOnBoardingNotifications()) return false
        // Onboarding counts as active only while no workout progress entries exist; the flag check
        // above skips loading that progress when the notifications are disabled.
        return repository.getAllWorkoutUserProgressData().isEmpty()
    }

    private suspend fun isChecklistActive(): Boolean {
        return !checklistFeatureCompletedStateUseCase.isChecklistCompleted()
    }
}
