/*
 * Runs the progress manager's processing of the current user progress only when the repository
 * reports that an end-of-session update is needed; otherwise it returns without touching the
 * manager.
 */
package com.fensanix.kegel.screens.workout.domain.usecase

import com.fensanix.kegel.framework.managers.userprogress.UserProgressManager
import com.fensanix.kegel.framework.repository.UserProgressRepository

class UpdateWorkoutProgressAfterSessionUseCase(
    private val userProgressRepository: UserProgressRepository,
    private val userProgressManager: UserProgressManager
) {
    suspend operator fun invoke() {
        if (!userProgressRepository.isNeedUpdateProgressAfterEndOfSession()) return
        userProgressManager.processCurrentUserProgress()
    }
}
