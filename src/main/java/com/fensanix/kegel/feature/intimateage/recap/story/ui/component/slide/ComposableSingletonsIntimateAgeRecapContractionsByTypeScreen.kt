package com.fensanix.kegel.feature.intimateage.recap.story.ui.component.slide

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.fensanix.kegel.R
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStorySlide

@Preview
@Composable
private fun ContractionsByTypeOneSegmentPreview() {
    // Each variant carries exactly as many segments as its name says. Here one segment of 50 gives
    // a total of 50.
    IntimateAgeRecapContractionsByTypeScreen(
        type = IntimateAgeRecapStorySlide.ContractionsByType.One(
            totalValue = 50,
            first = previewSegment(50, R.string.quick)
        )
    )
}

@Preview
@Composable
private fun ContractionsByTypeTwoSegmentsPreview() {
    // totalValue equals the segment sum here: 50 + 22 = 72.
    IntimateAgeRecapContractionsByTypeScreen(
        type = IntimateAgeRecapStorySlide.ContractionsByType.Two(
            totalValue = 72,
            first = previewSegment(50, R.string.quick),
            second = previewSegment(22, R.string.holds)
        )
    )
}

@Preview
@Composable
private fun ContractionsByTypeThreeSegmentsPreview() {
    // The total again matches the segments: 50 + 22 + 10 = 82.
    IntimateAgeRecapContractionsByTypeScreen(
        type = IntimateAgeRecapStorySlide.ContractionsByType.Three(
            totalValue = 82,
            first = previewSegment(50, R.string.quick),
            second = previewSegment(22, R.string.holds),
            third = previewSegment(10, R.string.gradual)
        )
    )
}

@Preview
@Composable
private fun ContractionsByTypeFourSegmentsPreview() {
    IntimateAgeRecapContractionsByTypeScreen(
        type = IntimateAgeRecapStorySlide.ContractionsByType.Four(
            totalValue = 200,
            first = previewSegment(50, R.string.quick),
            second = previewSegment(22, R.string.holds),
            third = previewSegment(10, R.string.gradual),
            fourth = previewSegment(17, R.string.reverse)
        )
    )
}

// Extreme-scale preview: four contraction types with very large values.
@Preview
@Composable
private fun ContractionsByTypeFourSegmentsLargePreview() {
    // Segment values span 22 to 100_000 and the total has ten digits, so one preview shows text at
    // every width.
    IntimateAgeRecapContractionsByTypeScreen(
        type = IntimateAgeRecapStorySlide.ContractionsByType.Four(
            totalValue = 1_234_567_890,
            first = previewSegment(500, R.string.quick),
            second = previewSegment(9_999, R.string.holds),
            third = previewSegment(100_000, R.string.gradual),
            fourth = previewSegment(22, R.string.reverse)
        )
    )
}
