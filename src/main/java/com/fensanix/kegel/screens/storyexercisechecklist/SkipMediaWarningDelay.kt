/*
 * Fades the skip warning text in, keeps it up for one second, and then fades it out, suspending
 * the caller for the whole time.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import com.fensanix.kegel.databinding.FragmentStoryExerciseChecklistBinding
import com.fensanix.kegel.extensions.animateSmoothWhenInvisibleOrGone
import com.fensanix.kegel.extensions.hideSmoothWhenVisible

import kotlinx.coroutines.delay

internal suspend fun hideSkipMediaWarningAfterDelay(binding: FragmentStoryExerciseChecklistBinding) {
    with(binding.skipExerciseTV) {
        animateSmoothWhenInvisibleOrGone()
        // If the coroutine is cancelled during this delay, the hide step never runs and the text
        // stays visible.
        delay(1000L)
        hideSmoothWhenVisible()
    }
}
