package com.fensanix.kegel.feature.meditations.common.database.model

/**
 * Position of one activity within one category, as written by fromDomain.
 */
data class MeditationActivityIdRefSortingIndex(
    val activityId: Int,
    val sortingIndex: Int,
)
