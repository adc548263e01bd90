/*
 * Passes each emitted Boolean straight to the fragment's setVolumeEnable.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import kotlinx.coroutines.flow.FlowCollector

internal class VolumeCollector(private val fragment: StoryExerciseChecklistFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.setVolumeEnable(value)
    }
}
