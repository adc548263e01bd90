/*
 * Refreshes user progress, then announces the update through the publisher.
 */
package com.fensanix.kegel.core.progress.domain.usecase

import com.fensanix.kegel.feature.progress.domain.publisher.WorkoutProgressBusinessEventPublisher
import com.fensanix.kegel.framework.managers.userprogress.UserProgressManager

class StartUpdateWorkoutProgressUseCase(
    private val userProgressManager: UserProgressManager,
    private val workoutProgressBusinessEventPublisher: WorkoutProgressBusinessEventPublisher
) {

    /**
     * Order matters: the stuck check runs after processing and the notification comes last, so an
     * exception from either manager call skips the notification.
     */
    suspend operator fun invoke() {
        userProgressManager.processCurrentUserProgress()
        userProgressManager.checkAndUpdateProgressIfStuck()
        workoutProgressBusinessEventPublisher.notifyWorkoutProgressUpdated()
    }
}
