/*
 * Marks the workout progress state as failed through its use case.
 */
package com.fensanix.kegel.screens.develop

/**
 * Suspends until the use case call finishes.
 */
internal suspend fun DevelopFragment.setWorkoutFailedState() {
    kegelTrainingWorkoutFailedStateUseCase.setWorkoutProgressStateAsFailed()
}
