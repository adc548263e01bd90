/*
 * Cancels both halves of what the start use case sets up: all notifications through the
 * notification manager, then all reminders through the reminder manager.
 */
package com.fensanix.kegel.domain.usecase.notifications

import com.fensanix.kegel.framework.managers.notify.ChecklistDeferredReminderManager
import com.fensanix.kegel.framework.managers.notify.OnboardChecklistNotificationManager

class StopOnboardChecklistNotificationsUseCase(
  private val onboardingChecklistNotificationManager: OnboardChecklistNotificationManager,
  private val checklistDeferredReminderManager: ChecklistDeferredReminderManager,
) {

  operator fun invoke() {
    onboardingChecklistNotificationManager.cancelAllNotifications()
    checklistDeferredReminderManager.cancelAllReminders()
  }
}
