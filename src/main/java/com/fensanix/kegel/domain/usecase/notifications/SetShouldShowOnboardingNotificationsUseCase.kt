/*
 * Passes one boolean straight to the repository's onboarding-notifications setter and returns
 * whatever that call returns, from a coroutine.
 */
package com.fensanix.kegel.domain.usecase.notifications

import com.fensanix.kegel.framework.repository.checklist.DiscoverChecklistNotificationRepository

class SetShouldShowOnboardingNotificationsUseCase(
  private val repository: DiscoverChecklistNotificationRepository,
) {
  suspend operator fun invoke(value: Boolean) = repository.setShouldShowOnBoardingNotifications(value)
}
