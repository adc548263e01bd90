/*
 * Forwards each value of the vibro training progress flow to the workout business event publisher.
 * The collection runs in the given app scope, so it keeps going until that scope is cancelled.
 */
package com.fensanix.kegel.core.workout.domain

import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.domain.usecase.progress.HasVibroTrainingProgressUseCase
import com.fensanix.kegel.screens.workout.common.domain.WorkoutBusinessEventPublisher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class VibroWorkoutGlobalObserver(
    private val hasVibroTrainingProgressUseCase: HasVibroTrainingProgressUseCase,
    private val workoutBusinessEventPublisher: WorkoutBusinessEventPublisher,
    private val appScope: CoroutineScope,
) : GlobalObserver {

    override fun observe() {
        // Each call starts a new collector, so calling observe twice forwards every value twice.
        appScope.launch {
            hasVibroTrainingProgressUseCase.hasVibroTrainingProgressFlow.collect { hasProgress ->
                workoutBusinessEventPublisher.onWorkoutProgressChanged(hasProgress)
            }
        }
    }
}
