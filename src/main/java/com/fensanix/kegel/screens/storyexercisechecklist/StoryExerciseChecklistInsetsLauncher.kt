/*
 * Feeds the insets flow into the checklist collector only while the owner's lifecycle is at least
 * the given state. flowWithLifecycle stops collecting when the lifecycle drops below that state
 * and starts again when it returns.
 */
package com.fensanix.kegel.screens.storyexercisechecklist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import com.fensanix.kegel.base.insets.model.Insets
import com.fensanix.kegel.databinding.FragmentStoryExerciseChecklistBinding
import kotlinx.coroutines.flow.Flow

class StoryExerciseChecklistInsetsLauncher(
    private val flow: Flow<Insets>,
    private val owner: LifecycleOwner,
    private val state: Lifecycle.State,
    private val binding: FragmentStoryExerciseChecklistBinding,
) {
    /**
     * Suspends until the flow completes or the calling coroutine is cancelled.
     */
    suspend fun launch() {
        flow
            .flowWithLifecycle(owner.lifecycle, state)
            .collect(
                StoryExerciseChecklistInsetsFlowCollector(
                    binding,
                ),
            )
    }
}
