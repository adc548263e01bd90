/*
 * Builds the optional slide that splits a recap's muscle contractions by type, keeping only the
 * types with a positive count. The remaining segments stay in the fixed order quick, holds,
 * gradual, reverse. Their number picks one of four layout variants, and the segments fill its
 * positions in that same order.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.presentation.mapper

import com.fensanix.kegel.R
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeMusclesContractInfo
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStorySlide

internal fun mapToIntimateAgeRecapContractionsByTypeSlide(
    info: IntimateAgeMusclesContractInfo,
): IntimateAgeRecapStorySlide.ContractionsByType? {
    // The order here sets the position on screen. For example, with quick 0, holds 5, gradual 2
    // and reverse 0, the result is Two with holds on the left and gradual on the right.
    val segments = listOfNotNull(
        segmentOrNull(count = info.quick, labelRes = R.string.quick),
        segmentOrNull(count = info.holds, labelRes = R.string.holds),
        segmentOrNull(count = info.gradual, labelRes = R.string.gradual),
        segmentOrNull(count = info.reverse, labelRes = R.string.reverse),
    )
    // When every count is zero or below, no segment remains and null is returned, so listOfNotNull
    // in the slides mapper leaves this slide out of the story.
    return when (segments.size) {
        1 -> IntimateAgeRecapStorySlide.ContractionsByType.One(
            total = info.total,
            segment = segments[0],
        )
        2 -> IntimateAgeRecapStorySlide.ContractionsByType.Two(
            total = info.total,
            left = segments[0],
            right = segments[1],
        )
        3 -> IntimateAgeRecapStorySlide.ContractionsByType.Three(
            total = info.total,
            topLeft = segments[0],
            topRight = segments[1],
            bottom = segments[2],
        )
        4 -> IntimateAgeRecapStorySlide.ContractionsByType.Four(
            total = info.total,
            topLeft = segments[0],
            topRight = segments[1],
            bottomLeft = segments[2],
            bottomRight = segments[3],
        )
        else -> null
    }
}

private fun segmentOrNull(
    count: Int,
    labelRes: Int,
): IntimateAgeRecapStorySlide.ContractionsByType.Segment? {
    return if (count > 0) {
        IntimateAgeRecapStorySlide.ContractionsByType.Segment(
            count = count,
            labelRes = labelRes,
        )
    } else {
        null
    }
}
