/*
 * Previews IntimateAgeRecapTopExerciseScreen with a sample exercise and a repeat count of 6.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun TopExercisePreview() {
    IntimateAgeRecapTopExerciseScreen(
        topExerciseRepeats = 6,
        exercise = previewExercise()
    )
}
