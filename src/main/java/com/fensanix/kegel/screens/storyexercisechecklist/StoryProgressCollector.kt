/*
 * Maps each story progress event from the view model to one fragment call. The mapping covers the
 * two holding parts of the exercise and the transition animation.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import kotlinx.coroutines.flow.FlowCollector

internal class StoryProgressCollector(
    private val fragment: StoryExerciseChecklistFragment
) : FlowCollector<StoryExerciseChecklistViewModel.StoryProgressEvent> {
    override suspend fun emit(value: StoryExerciseChecklistViewModel.StoryProgressEvent) {
        when (value) {
            StoryExerciseChecklistViewModel.StoryProgressEvent.SetExerciseHoldingPartOne -> {
                fragment.setExerciseHoldingPartOne()
            }
            StoryExerciseChecklistViewModel.StoryProgressEvent.SetExerciseHoldingPartTwo -> {
                fragment.setExerciseHoldingPartTwo()
                // stopProgressJob is called only after part two, so part one and the transition
                // animation leave any running progress job alone.
                fragment.stopProgressJob()
            }
            StoryExerciseChecklistViewModel.StoryProgressEvent.StartTransitionAnimation -> {
                fragment.startTransitionAnimation()
            }
        }
    }
}
