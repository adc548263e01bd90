/*
 * Builds the list-item delegate for the Kegel progress row. The start-session click is wired once,
 * when the holder is created. Each bind passes the item's progress state, month, day, session
 * duration and time until the next day into the custom view. The click reads holdItem when it
 * fires rather than capturing data, so one listener keeps working after the holder is rebound.
 */
package com.fensanix.kegel.screens.main.trainig.adapters

import com.fensanix.kegel.databinding.ItemKegelProgressBinding
import com.fensanix.kegel.framework.delegate.BindItemBindingDelegate
import com.fensanix.kegel.framework.delegate.LayoutItemDelegateBinding
import com.fensanix.kegel.framework.delegate.bind
import com.fensanix.kegel.framework.delegate.create
import com.fensanix.kegel.framework.managers.KegelTrainingProgress
import com.fensanix.kegel.screens.main.trainig.KegelInteractionEvent
import com.fensanix.kegel.screens.main.trainig.data.ExerciseProgressData
import com.fensanix.kegel.screens.main.trainig.data.ProgressState

fun getKegelProgressViewAdapter(
    onClick: (KegelInteractionEvent) -> Unit
): BindItemBindingDelegate<ExerciseProgressData, ItemKegelProgressBinding> =
    LayoutItemDelegateBinding(
        ExerciseProgressData::class.java,
        ItemKegelProgressBinding::inflate
    ).create {
        binding.itemKegelProgressView.setStartSessionClick {
            // If holdItem or its session is null, the click is ignored and no event is sent.
            holdItem?.session?.let {
                onClick(KegelInteractionEvent.StartSessionEvent(it))
            }
        }
    }.bind { data ->
        binding.itemKegelProgressView.updateProcess(
            data.progressState.convertToProgress(),
            data.month,
            data.day,
            data.sessionDuration,
            data.timeUntilNextDay,
        )
    }

/**
 * Maps the data-layer state to the view's enum. Any state other than zero or the first three
 * completed steps falls back to empty progress.
 */
private fun ProgressState.convertToProgress() = when (this) {
    ProgressState.ZeroCompleted -> KegelTrainingProgress.EMPTY_PROGRESS
    ProgressState.FirstCompleted -> KegelTrainingProgress.FIRS_COMPLETED
    ProgressState.SecondCompleted -> KegelTrainingProgress.SECOND_COMPLETED
    ProgressState.ThirdCompleted -> KegelTrainingProgress.THIRD_COMPLETED
    else -> KegelTrainingProgress.EMPTY_PROGRESS
}
