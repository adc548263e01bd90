/*
 * Each call to observe starts a collector in appScope that pairs workout business events with the
 * checklist completion state and, when workout progress appears while the checklist is incomplete,
 * sets checklist progress to 3. The collector lives as long as appScope, so repeated calls add
 * duplicate collectors.
 */
package com.fensanix.kegel.core.checklist.domain

import com.fensanix.kegel.core.app.GlobalObserver
import com.fensanix.kegel.core.workout.domain.WorkoutBusinessEventSubscriber
import com.fensanix.kegel.core.workout.domain.model.WorkoutBusinessEvent
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistFeatureCompletedStateUseCase
import com.fensanix.kegel.screens.trainingchecklist.common.domain.usecase.ChecklistProgressUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

class ChecklistGlobalObserver(
    private val workoutBusinessEventSubscriber: WorkoutBusinessEventSubscriber,
    private val checklistFeatureCompletedStateUseCase: ChecklistFeatureCompletedStateUseCase,
    private val checklistProgressUseCase: ChecklistProgressUseCase,
    private val appScope: CoroutineScope
) : GlobalObserver {

    override fun observe() {
        appScope.launch {
            // combine waits until both flows have emitted, then re-emits on either change with the
            // other's latest value, so a completion change can re-run the filter on the last
            // event.
            combine(
                workoutBusinessEventSubscriber.event,
                checklistFeatureCompletedStateUseCase.isChecklistCompletedFlow()
            ) { event, isCompleted ->
                event to isCompleted
            }
                .filter { (event, isCompleted) ->
                    event is WorkoutBusinessEvent.WorkoutProgressChanged &&
                            event.hasWorkoutProgress && !isCompleted
                }
                .collect {
                    checklistProgressUseCase.setChecklistProgress(3)
                }
        }
    }
}
