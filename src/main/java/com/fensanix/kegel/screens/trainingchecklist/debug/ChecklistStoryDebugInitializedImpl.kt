/*
 * Implements the story debug hooks with no debug behaviour. Only initialize has an effect, hiding
 * the given view, and the other two methods do nothing.
 */
package com.fensanix.kegel.screens.trainingchecklist.debug

import android.view.View

import androidx.media3.exoplayer.ExoPlayer

import com.fensanix.kegel.extensions.gone
import com.fensanix.kegel.framework.managers.story.StoryProgressManager
import com.fensanix.kegel.screens.storyexercisechecklist.ExerciseType

class ChecklistStoryDebugInitializedImpl : ChecklistStoryDebugInitialized {

    override fun initialize(
        view: View,
        storyProgressManager: StoryProgressManager,
        callback: ((Int) -> Unit)?
    ) {
        // The progress manager is ignored and the callback is never invoked, so a caller waiting
        // on it gets no Int.
        view.gone()
    }

    override fun handleExerciseType(exerciseType: ExerciseType) {

    }

    override fun initPlayer(player: ExoPlayer) {

    }
}
