/*
 * Starts deferred notifications for either the onboarding or the checklist flow, and pairs each
 * with a reminder of the matching type. Only the first true flag acts, and with both flags false
 * nothing is scheduled.
 */
package com.fensanix.kegel.domain.usecase.notifications

import com.fensanix.kegel.framework.managers.notify.ChecklistDeferredReminderManager
import com.fensanix.kegel.framework.managers.notify.OnboardChecklistNotificationManager
import com.fensanix.kegel.framework.managers.notify.ReminderNotificationType

class StartDeferredOnboardChecklistNotificationsUseCase(
  private val onboardChecklistNotificationManager: OnboardChecklistNotificationManager,
  private val checklistDeferredReminderManager: ChecklistDeferredReminderManager,
) {

  operator fun invoke(
    shouldShowOnboardingNotifications: Boolean,
    shouldShowChecklistNotifications: Boolean,
  ) {
    with(onboardChecklistNotificationManager) {
      when {
        // Onboarding is checked first, so with both flags true only the onboarding pair starts.
        shouldShowOnboardingNotifications -> {
          startOnboardingDeferredNotifications()
          checklistDeferredReminderManager.setReminder(ReminderNotificationType.ON_BOARDING)
        }

        shouldShowChecklistNotifications -> {
          startChecklistDeferredNotifications()
          checklistDeferredReminderManager.setReminder(ReminderNotificationType.CHECKLIST)
        }
      }
    }
  }
}
