/*
 * Builds the trainings-chart recap slide from two weeks of progress entries. It counts closed days
 * and sums progress for each week, picks a Same, Better or Worse comparison from the two
 * closed-day counts, and then derives both bar specs from that comparison. The comparison has to
 * be computed before the bars, because both bar mappers branch on its subtype. The last week's bar
 * is always full, and this week's bar is shorter only when this week is worse.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.presentation.mapper

import com.fensanix.kegel.R
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapProgress
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStorySlide
import kotlin.math.roundToInt

private const val FULL_PERCENT = 100

private const val FULL_BAR_FRACTION = 1f

fun mapToIntimateAgeRecapTrainingsChartSlide(
    firstWeek: List<IntimateAgeRecapProgress>,
    secondWeek: List<IntimateAgeRecapProgress>,
): IntimateAgeRecapStorySlide.TrainingsChart {
    // Only days marked closed count toward the comparison, while the session totals below add up
    // progress from every entry, closed or not.
    val lastWeekDays = firstWeek.count { it.isDayClosed }
    val thisWeekDays = secondWeek.count { it.isDayClosed }
    val lastWeekProgress = firstWeek.sumOf { it.progress }
    val thisWeekProgress = secondWeek.sumOf { it.progress }

    // The comparison is computed once and shared by both bar mappers, so the bars, title and
    // percent always agree on the case.
    val comparison = mapToComparison(lastWeekDays, thisWeekDays)
    return IntimateAgeRecapStorySlide.TrainingsChart(
        lastWeekDays = lastWeekDays,
        thisWeekDays = thisWeekDays,
        totalCompletedDays = lastWeekDays + thisWeekDays,
        totalSessions = lastWeekProgress + thisWeekProgress,
        comparison = comparison,
        lastWeekBar = mapToLastWeekBar(comparison),
        thisWeekBar = mapToThisWeekBar(comparison, lastWeekDays, thisWeekDays),
    )
}

private fun mapToComparison(
    lastWeekDays: Int,
    thisWeekDays: Int,
): IntimateAgeRecapStorySlide.TrainingsChart.Comparison {
    return when {
        thisWeekDays == lastWeekDays -> {
            IntimateAgeRecapStorySlide.TrainingsChart.Comparison.Same(
                titleRes = R.string.ia_training_same_title,
                accentTextRes = R.string.the_same_way,
                accentTone = IntimateAgeRecapStorySlide.TrainingsChart.Tone.Positive,
            )
        }

        // Better divides by lastWeekDays, so a last week with zero closed days is reported as 100
        // percent; for example, 4 last and 6 this gives 2 * 100 / 4 = 50.
        thisWeekDays > lastWeekDays -> {
            IntimateAgeRecapStorySlide.TrainingsChart.Comparison.Better(
                titleRes = R.string.ia_training_more_title,
                accentTextRes = R.string.more_text,
                accentTone = IntimateAgeRecapStorySlide.TrainingsChart.Tone.Positive,
                percent = if (lastWeekDays == 0) FULL_PERCENT else (thisWeekDays - lastWeekDays).roundPercent(lastWeekDays),
            )
        }

        else -> {
            // Worse is reached only when thisWeekDays < lastWeekDays, so lastWeekDays is at least
            // 1 here; for example, 5 last and 2 this gives 3 * 100 / 5 = 60.
            IntimateAgeRecapStorySlide.TrainingsChart.Comparison.Worse(
                titleRes = R.string.ia_training_less_title,
                accentTextRes = R.string.less,
                accentTone = IntimateAgeRecapStorySlide.TrainingsChart.Tone.Negative,
                percent = (lastWeekDays - thisWeekDays).roundPercent(lastWeekDays),
            )
        }
    }
}

private fun mapToLastWeekBar(
    comparison: IntimateAgeRecapStorySlide.TrainingsChart.Comparison,
): IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec {
    return IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec(
        fillFraction = FULL_BAR_FRACTION,
        tone = if (comparison is IntimateAgeRecapStorySlide.TrainingsChart.Comparison.Same) {
            IntimateAgeRecapStorySlide.TrainingsChart.Tone.Positive
        } else {
            null
        },
    )
}

private fun mapToThisWeekBar(
    comparison: IntimateAgeRecapStorySlide.TrainingsChart.Comparison,
    lastWeekDays: Int,
    thisWeekDays: Int,
): IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec {
    return when (comparison) {
        is IntimateAgeRecapStorySlide.TrainingsChart.Comparison.Worse -> IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec(
            fillFraction = thisWeekDays.toFloat() / lastWeekDays,
            tone = IntimateAgeRecapStorySlide.TrainingsChart.Tone.Negative,
        )

        is IntimateAgeRecapStorySlide.TrainingsChart.Comparison.Better,
        is IntimateAgeRecapStorySlide.TrainingsChart.Comparison.Same -> IntimateAgeRecapStorySlide.TrainingsChart.WeekBarSpec(
            fillFraction = FULL_BAR_FRACTION,
            tone = IntimateAgeRecapStorySlide.TrainingsChart.Tone.Positive,
        )
    }
}

/** Rounds this difference as a percentage of [reference]. */
private fun Int.roundPercent(
    reference: Int,
): Int {
    // The value is multiplied before dividing, in Double, so small differences keep their
    // precision; for example, 1 of 3 gives 33.33, which rounds to 33.
    return ((toDouble() * FULL_PERCENT) / reference).roundToInt()
}
