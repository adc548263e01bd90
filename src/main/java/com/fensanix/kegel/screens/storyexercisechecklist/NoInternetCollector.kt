/*
 * Shows or hides the fragment's poor-internet view for each emitted value: true shows it with its
 * timer, and false hides it.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import androidx.core.view.isVisible

import kotlinx.coroutines.flow.FlowCollector

internal class NoInternetCollector(private val fragment: StoryExerciseChecklistFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        with(fragment.binding) {
            storyExerciseNoInternetPoorView.isVisible = value
            if (value) {
                storyExerciseNoInternetPoorView.showPoorInternetWithTimer()
                // The loading background is made visible when connectivity drops, but this
                // collector never hides it again when the value turns false.
                backgroundLoadingV.isVisible = true
            } else {
                storyExerciseNoInternetPoorView.hidePoorInternet()
            }
        }
    }
}
