/*
 * Shows the contractions-by-type recap slide in the Compose preview pane, with one preview for
 * each slide variant from one segment to four. Each preview builds a ContractionsByType variant
 * and passes it straight to IntimateAgeRecapContractionsByTypeScreen. The variant's named slots
 * set the layout. The previews share no state and can run in any order. Each segment comes from
 * previewSegment, called with a count and a string resource for the type label.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStorySlide

/**
 * In the single-segment case, the total and the one segment are both 50.
 */
@Preview
@Composable
private fun ContractionsByTypeOneSegmentPreview() {
    IntimateAgeRecapContractionsByTypeScreen(
        slide = IntimateAgeRecapStorySlide.ContractionsByType.One(
            total = 50,
            segment = previewSegment(50, R.string.quick)
        )
    )
}

@Preview
@Composable
private fun ContractionsByTypeTwoSegmentsPreview() {
    // total equals the segment sum here: 50 + 22 = 72.
    IntimateAgeRecapContractionsByTypeScreen(
        slide = IntimateAgeRecapStorySlide.ContractionsByType.Two(
            total = 72,
            left = previewSegment(50, R.string.quick),
            right = previewSegment(22, R.string.holds)
        )
    )
}

@Preview
@Composable
private fun ContractionsByTypeThreeSegmentsPreview() {
    // Two segments sit on top and one below, and the total of 82 is 50 + 22 + 10.
    IntimateAgeRecapContractionsByTypeScreen(
        slide = IntimateAgeRecapStorySlide.ContractionsByType.Three(
            total = 82,
            topLeft = previewSegment(50, R.string.quick),
            topRight = previewSegment(22, R.string.holds),
            bottom = previewSegment(10, R.string.gradual)
        )
    )
}

@Preview
@Composable
private fun ContractionsByTypeFourSegmentsPreview() {
    // The total of 200 differs from the segment sum 50 + 22 + 10 + 17 = 99, so the total is set on
    // its own and not derived from the segments.
    IntimateAgeRecapContractionsByTypeScreen(
        slide = IntimateAgeRecapStorySlide.ContractionsByType.Four(
            total = 200,
            topLeft = previewSegment(50, R.string.quick),
            topRight = previewSegment(22, R.string.holds),
            bottomLeft = previewSegment(10, R.string.gradual),
            bottomRight = previewSegment(17, R.string.reverse)
        )
    )
}

// Extreme-scale preview: four contraction types with very large values.
@Preview
@Composable
private fun ContractionsByTypeFourSegmentsLargePreview() {
    // Segment counts range from 22 to 100,000 and add up to 110,521, while the total has ten
    // digits, so numbers of very different widths share the screen.
    IntimateAgeRecapContractionsByTypeScreen(
        slide = IntimateAgeRecapStorySlide.ContractionsByType.Four(
            total = 1_234_567_890,
            topLeft = previewSegment(500, R.string.quick),
            topRight = previewSegment(9_999, R.string.holds),
            bottomLeft = previewSegment(100_000, R.string.gradual),
            bottomRight = previewSegment(22, R.string.reverse)
        )
    )
}
