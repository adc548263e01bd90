/*
 * Shows at most one notification, onboarding or checklist, through the notification manager,
 * chosen from two flags and a request code.
 */
package com.fensanix.kegel.domain.usecase.notifications

import com.fensanix.kegel.framework.managers.notify.OnboardChecklistNotificationManager

private const val DEFAULT_REQUEST_CODE = 0

class ShowOnboardChecklistNotificationsUseCase(
  private val onboardChecklistNotificationManager: OnboardChecklistNotificationManager,
) {

  operator fun invoke(
    shouldShowOnboardingNotifications: Boolean,
    shouldShowChecklistNotifications: Boolean,
    requestCode: Int,
  ) {
    with(onboardChecklistNotificationManager) {
      when {
        // Onboarding takes priority if both flags are true, and request codes of zero or less show
        // nothing.
        shouldShowOnboardingNotifications && requestCode > DEFAULT_REQUEST_CODE ->
          showOnboardingNotification(requestCode)

        shouldShowChecklistNotifications && requestCode > DEFAULT_REQUEST_CODE ->
          showChecklistNotification(requestCode)
      }
    }
  }
}
