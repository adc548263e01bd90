/*
 * Contract for story screen debug hooks: setup with a view, a story progress manager and an
 * optional Int callback, plus exercise and player handling.
 */
package com.fensanix.kegel.screens.trainingchecklist.debug

import android.view.View

import androidx.media3.exoplayer.ExoPlayer

import com.fensanix.kegel.framework.managers.story.StoryProgressManager
import com.fensanix.kegel.screens.storyexercisechecklist.ExerciseType

interface ChecklistStoryDebugInitialized {
    fun initialize(view: View, storyProgressManager: StoryProgressManager, callback: ((Int) -> Unit)? = null)
    fun handleExerciseType(exerciseType: ExerciseType)
    fun initPlayer(player: ExoPlayer)
}
