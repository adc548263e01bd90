/*
 * Orders activities by sorting index first, then stably by latest opened time, so the index only
 * decides ties between equal opened times.
 */
package com.fensanix.kegel.feature.meditations.common.database.sorter

import com.fensanix.kegel.extensions.orZero
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationActivityIdRefSortingIndex
import com.fensanix.kegel.feature.meditations.common.database.model.MeditationActivityWithProgress

class MeditationsActivitiesSorterImpl : MeditationsActivitiesSorter {

    override fun sort(
        activityIdWithSortingIndexEntities: List<MeditationActivityIdRefSortingIndex>,
        activities: List<MeditationActivityWithProgress>,
    ): List<MeditationActivityWithProgress> {
        // If two activities share an id, the last one in the list wins.
        val activitiesById = activities.associateBy { it.activityId }
        // Index entries with no matching activity, and activities with no entry, are dropped; e.g.
        // B:1, A:2, C:3 opened at 10, 10, 20 gives C, B, A.
        return activityIdWithSortingIndexEntities
            .sortedBy { it.sortingIndex }
            .map { it.activityId }
            .mapNotNull { activityId -> activitiesById[activityId] }
            .sortedByDescending { it.meditationActivityProgress?.openedTime.orZero() }
    }
}
