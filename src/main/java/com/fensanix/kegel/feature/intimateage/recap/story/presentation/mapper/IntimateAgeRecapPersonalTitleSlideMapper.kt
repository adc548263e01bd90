/*
 * Chooses the personal title slide for a recap from its week result. Each result maps to its own
 * image, title and description resources.
 */
package com.fensanix.kegel.feature.intimateage.recap.story.presentation.mapper

import com.fensanix.kegel.R
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecap
import com.fensanix.kegel.core.intimateage.domain.model.recap.IntimateAgeRecapWeekResult
import com.fensanix.kegel.feature.intimateage.recap.story.presentation.model.IntimateAgeRecapStorySlide

internal fun mapToIntimateAgeRecapPersonalTitleSlide(
    recap: IntimateAgeRecap,
): IntimateAgeRecapStorySlide.PersonalTitle {
    // FirstWeek and SecondWeek both expose weekResult, so no split on the recap subtype is needed.
    // Unlike the optional slides, this slide is never null.
    return mapWeekResultToPersonalTitle(recap.weekResult)
}

private fun mapWeekResultToPersonalTitle(
    weekResult: IntimateAgeRecapWeekResult,
): IntimateAgeRecapStorySlide.PersonalTitle {
    // This is an exhaustive when with no else branch, so a new week result will not compile until
    // its three resources are added here.
    return when (weekResult) {
        // The inactive story's single InactiveRank slide uses these BenchPlayer resources
        // directly. Changing them here does not change that slide.
        IntimateAgeRecapWeekResult.BenchPlayer -> IntimateAgeRecapStorySlide.PersonalTitle(
            imageRes = R.drawable.ic_intimate_age_recap_story_bench_player,
            titleRes = R.string.bench_player,
            descriptionRes = R.string.bench_player_description,
        )
        IntimateAgeRecapWeekResult.WarmUpRookie -> IntimateAgeRecapStorySlide.PersonalTitle(
            imageRes = R.drawable.ic_intimate_age_recap_story_warm_up_rookie,
            titleRes = R.string.warm_up_rookie,
            descriptionRes = R.string.warm_up_rookie_description,
        )
        IntimateAgeRecapWeekResult.CasualChamp -> IntimateAgeRecapStorySlide.PersonalTitle(
            imageRes = R.drawable.ic_intimate_age_recap_story_casual_champ,
            titleRes = R.string.casual_champ,
            descriptionRes = R.string.casual_champ_description,
        )
        IntimateAgeRecapWeekResult.SteadyGrinder -> IntimateAgeRecapStorySlide.PersonalTitle(
            imageRes = R.drawable.ic_intimate_age_recap_story_steady_grinder,
            titleRes = R.string.steady_grinder,
            descriptionRes = R.string.steady_grinder_description,
        )
        IntimateAgeRecapWeekResult.DrKegelLegend -> IntimateAgeRecapStorySlide.PersonalTitle(
            imageRes = R.drawable.ic_intimate_age_recap_story_dr_kegel_legend,
            titleRes = R.string.dr_kegel_legend,
            descriptionRes = R.string.dr_kegel_legend_description,
        )
    }
}
