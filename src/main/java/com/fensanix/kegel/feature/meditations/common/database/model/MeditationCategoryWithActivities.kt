package com.fensanix.kegel.feature.meditations.common.database.model

import com.fensanix.kegel.feature.meditations.common.database.entity.MeditationCategoryEntity

/**
 * A category with its unsorted activities, plus the indexes the sorter uses to order them.
 */
data class MeditationCategoryWithActivities(
    val category: MeditationCategoryEntity,
    val activities: List<MeditationActivityWithProgress>,
    val activityIdRefSortingIndexList: List<MeditationActivityIdRefSortingIndex>
)
