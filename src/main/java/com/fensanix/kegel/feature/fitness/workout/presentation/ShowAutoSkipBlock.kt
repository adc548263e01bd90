/*
 * Builds a suspend block that sends ShowAutoSkip on the ViewModel's event channel, but only once
 * the block is run.
 */
package com.fensanix.kegel.feature.fitness.workout.presentation

import kotlinx.coroutines.CoroutineScope

internal fun FitnessWorkoutViewModel.showAutoSkipBlock(): suspend CoroutineScope.() -> Unit = {
    _event.send(FitnessWorkoutViewModel.Event.ShowAutoSkip)
}
