/*
 * Shows IntimateAgeRecapNewExercisesScreen in the preview pane for each Exercises variant, from
 * one slot to four. Every slot gets its own previewExercise() call, so only the slot layout
 * changes between previews.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStorySlide

@Preview
@Composable
private fun ExercisesOnePreview() {
    // One has a single center slot, passed by position rather than by name.
    IntimateAgeRecapNewExercisesScreen(
        IntimateAgeRecapStorySlide.Exercises.One(center = previewExercise())
    )
}

@Preview
@Composable
private fun ExercisesTwoPreview() {
    // Each variant declares only its own slots.
    IntimateAgeRecapNewExercisesScreen(
        IntimateAgeRecapStorySlide.Exercises.Two(
            left = previewExercise(),
            right = previewExercise()
        )
    )
}

@Preview
@Composable
private fun ExercisesThreePreview() {
    // Three puts two exercises on top and one below, the same slot names as the three-segment
    // contraction slide.
    IntimateAgeRecapNewExercisesScreen(
        IntimateAgeRecapStorySlide.Exercises.Three(
            topLeft = previewExercise(),
            topRight = previewExercise(),
            bottom = previewExercise()
        )
    )
}

@Preview
@Composable
private fun ExercisesFourPreview() {
    IntimateAgeRecapNewExercisesScreen(
        IntimateAgeRecapStorySlide.Exercises.Four(
            topLeft = previewExercise(),
            topRight = previewExercise(),
            bottomLeft = previewExercise(),
            bottomRight = previewExercise()
        )
    )
}
